/*
 * Shows a confirmation AlertDialog for removing a saved class, with tundora text on a white
 * container and blue text buttons. It keeps no visibility state. The dialog stays on screen as
 * long as the caller composes it, so the caller must stop showing it after onConfirm as well as
 * after onDismiss.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.calendar.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Asks before a saved class is removed. Remove calls onConfirm; cancel, back and a tap outside call
 * onDismiss.
 */
@Composable
fun RemoveClassDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The white containerColor replaces the theme's default dialog background.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color.White,
        title = {
            Text(
                text = stringResource(R.string.calendar_remove_class),
                style = Typography.proximaNovaWithWeight(size = 18, fontWeight = FontWeight.W700),
                color = colorResource(color.tundora)
            )
        },
        text = {
            Text(
                text = stringResource(R.string.calendar_remove_dialog_copy),
                style = Typography.proximaNovaWithWeight(size = 14),
                color = colorResource(color.tundora)
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The remove label uses weight W700 while the cancel label passes no weight, which
                // sets the confirming action apart.
                Text(
                    text = stringResource(R.string.calendar_remove),
                    style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W700),
                    color = colorResource(color.newCyvafenBlue)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel calls the same onDismiss that back and a tap outside the dialog call.
                Text(
                    text = stringResource(R.string.calendar_cancel),
                    style = Typography.proximaNovaWithWeight(size = 14),
                    color = colorResource(color.newCyvafenBlue)
                )
            }
        }
    )
}
