/*
 * A confirmation dialog whose title, message and delete label all come from the caller. The delete
 * label is drawn in the app's red, and the cancel label comes from a shared string resource. The
 * dialog holds no state of its own, so it stays on screen for as long as the caller keeps
 * composing it.
 */
package com.cyvafen.menu.myEditBaby

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Asks before deleting a baby or a pregnancy. Back, a tap outside and cancel all call onDismiss;
 * only the delete button calls onDelete.
 */
@Composable
fun DeleteBabyDialog(
    title: String,
    confirmText: String,
    deleteText: String,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
) {
    // White container; the title is set at 18 with weight 700 and the message at 14 with weight
    // 400, in the app's typography.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color.White,
        title = {
            Text(text = title, style = Typography.proximaNovaWithWeight(18, FontWeight.W700))
        },
        text = {
            Text(text = confirmText, style = Typography.proximaNovaWithWeight(14, FontWeight.W400))
        },
        confirmButton = {
            TextButton(onClick = onDelete) {
                // Only the delete label is recoloured; cancel keeps the default button text
                // colour.
                Text(text = deleteText, color = colorResource(R.color.cyvafenRed))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        }
    )
}
