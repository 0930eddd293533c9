/*
 * Renders a modal confirmation card whose wording depends on one flag: when isAdmin is true the
 * prompt and confirm button speak of deleting the family, otherwise of leaving it. The composable
 * keeps no state of its own and only forwards clicks to the two callbacks, so closing the dialog
 * after either choice is up to the caller.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun DeleteFamilyConfirmationDialogPreview() {
    // Passes false for isAdmin, so the preview shows the leave wording rather than the delete
    // wording.
    DeleteFamilyConfirmationDialog({}, {}, false)
}

/**
 * Both an outside tap and the cancel button call onDismiss, so the caller cannot tell them apart;
 * onDeleteLeave fires only from the confirm button.
 */
@Composable
fun DeleteFamilyConfirmationDialog(
    onDismiss: () -> Unit,
    onDeleteLeave: () -> Unit,
    isAdmin: Boolean,
) {
    // Dialog calls onDismissRequest on a back press or a tap outside the card but does not hide
    // itself; the caller must stop composing this function to close it.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(4.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
        ) {
            Column(
                modifier = Modifier.padding(vertical = 16.dp, horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The same flag picks the text here and on the confirm button below, so the prompt
                // and the button always name the same action.
                Text(
                    text =
                        if (isAdmin) {
                            stringResource(R.string.are_you_sure_you_want_to_delete_this_family)
                        } else {
                            stringResource(R.string.are_you_sure_you_want_to_leave_this_family)
                        },
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W400)
                        .copy(color = colorResource(id = color.backHalo)),
                )
                // This warning is shown in both modes and does not depend on isAdmin.
                Text(
                    text = stringResource(R.string.this_action_cannot_be_undone),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                        .copy(color = colorResource(id = color.ishtar)),
                )
                // spacedBy with Alignment.End packs both buttons against the right edge with 8 dp
                // between them, confirm first and cancel last.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The dialog does not close itself here; onDeleteLeave must also remove it if
                    // it should close.
                    TextButton(onClick = onDeleteLeave) {
                        Text(
                            text =
                                if (isAdmin) {
                                    stringResource(R.string.yes_delete_family)
                                } else {
                                    stringResource(R.string.yes_leave_family)
                                },
                            style = Typography.proximaNovaWithWeight(14, FontWeight.W500)
                                .copy(color = colorResource(id = color.newCyvafenBlue)),
                        )
                    }
                    // Keeps one label in both modes, unlike the confirm button; onDismiss is
                    // passed by position as onClick.
                    TextButton(onDismiss) {
                        Text(
                            text = stringResource(R.string.do_not_delete),
                            style = Typography.proximaNovaWithWeight(14, FontWeight.W500)
                                .copy(color = colorResource(id = color.newCyvafenBlue)),
                        )
                    }
                }
            }
        }
    }
}
