/*
 * Shows a Material 3 alert dialog that asks the user to confirm a delete, with a red delete action
 * and a go-back action. The caller supplies both callbacks and decides what happens next. Tapping
 * outside the dialog or pressing back goes through onDismiss, the same callback as the go-back
 * text, so both ways out behave alike.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.reminders.R
import com.cyvafen.utilitiesandroid.R.color

@Composable
fun DeleteConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The dialog holds no visibility state of its own, so the caller must stop composing it after
    // either callback fires or it stays on screen.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(R.string.daily_reminders_warning_label))
        },
        text = ComposableSingletonsDeleteConfirmationDialogKt.lambda_1,
        confirmButton = {
            Text(
                modifier = Modifier
                    .clickable {
                        onConfirm()
                    }
                    .padding(8.dp),
                text = stringResource(R.string.daily_reminders_delete_label),
                color = colorResource(color.cyvafenRed)
            )
        },
        dismissButton = {
            Text(
                modifier = Modifier
                    .clickable {
                        onDismiss()
                    }
                    .padding(8.dp),
                text = stringResource(R.string.daily_reminders_go_back_label),
                color = colorResource(color.cyvafenMainShade5)
            )
        }
    )
}

@Composable
@Preview(showBackground = true)
fun DeleteConfirmationDialogPreview() {
    // Empty callbacks let the preview render without a host screen.
    DeleteConfirmationDialog(
        onConfirm = {},
        onDismiss = {}
    )
}
