/*
 * Shows a modal confirmation dialog before a health check entry is deleted: a title, a warning
 * line and a right-aligned row of two text buttons. It keeps no state. User actions go only to the
 * two callbacks the caller passes in.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun DeleteHealthCheckDialogPreview() {
    DeleteHealthCheckDialog(
        onDelete = {},
        onDismiss = {}
    )
}

@Composable
fun DeleteHealthCheckDialog(
    onDismiss: () -> Unit,
    onDelete: () -> Unit
) {
    // Back press and taps outside the dialog go to onDismiss, the same callback as the cancel
    // button.
    Dialog(onDismissRequest = onDismiss) {
        // The white background and 16 dp padding form the visible card. spacedBy puts 16 dp
        // between the title, the warning text and the button row.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.baby_tracker_delete_entry),
                style = Typography.proximaNovaWithWeight(
                    size = 20
                ).copy(color = Color(Colors.backHalo))
            )
            Text(
                text = stringResource(R.string.baby_tracker_undone_action),
                style = Typography.proximaNovaWithWeight(
                    size = 14
                ).copy(color = Color(Colors.ishtar))
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                // Only onDelete is called here, not onDismiss, so the dialog stays on screen
                // unless the caller removes it inside onDelete.
                TextButton(
                    onClick = onDelete,
                ) {
                    Text(text = stringResource(R.string.baby_tracker_delete_entry_action))
                }
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(text = stringResource(R.string.baby_tracker_cancel_action))
                }
            }
        }
    }
}
