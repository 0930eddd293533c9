/*
 * Draws the chat screen's top bar and passes every button press to the caller through the
 * onUiAction callback. Two local flags decide whether the confirm-delete or tooltip dialog is
 * shown. The tooltip and trash buttons both set their flag and send an action in the same click.
 * Each dialog clears its own flag through its dismiss callbacks.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.cyvafen.gpt.dialogs.ConfirmDeleteDialog
import com.cyvafen.gpt.dialogs.TooltipChatDialog
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun TopToolbarPreview() {
    // The preview passes an empty lambda, so pressing buttons in the preview only toggles the
    // local dialogs.
    TopToolbar {

    }
}

@Composable
fun TopToolbar(
    onUiAction: (UiAction) -> Unit
) {
    // These flags use remember, not rememberSaveable, so they reset to false when the toolbar
    // leaves composition or the activity is recreated.
    var showEmptyChatDialog by remember { mutableStateOf(false) }
    var showTooltipDialog by remember { mutableStateOf(false) }

    // The dialog exists only while the flag is true. Its onDismissRequest (back press or tap
    // outside) resets the flag, and turning off usePlatformDefaultWidth lets the dialog content
    // set its own width.
    if (showEmptyChatDialog) {
        Dialog(
            onDismissRequest = { showEmptyChatDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The dialog gets the same onUiAction handler, so whatever it sends reaches the
            // toolbar's caller, while onDismiss only hides it locally.
            ConfirmDeleteDialog(onUiAction, onDismiss = {
                showEmptyChatDialog = false
            })
        }
    }

    if (showTooltipDialog) {
        Dialog(
            onDismissRequest = { showTooltipDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            TooltipChatDialog(onDismiss = {
                showTooltipDialog = false
            })
        }
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        shadowElevation = 6.dp
    ) {
        // A fixed 70dp height with 8dp padding on every side leaves 54dp for the icons and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Back only sends an action and keeps no local state, so the receiver decides what
            // happens.
            IconButton(onClick = { onUiAction(UiAction.OnBackClick) }) {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_back_toolbar),
                    contentDescription = stringResource(R.string.back_button),
                    tint = colorResource(UtilitiesR.color.tundora),
                )
            }

            // A null contentDescription marks the avatar as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_chat_avatar),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(40.dp)
            )

            // weight(1f) makes the title take all leftover width, which pushes the three action
            // buttons to the right end even though the row is arranged from the start.
            androidx.compose.material3.Text(
                text = stringResource(R.string.chat_gpt_assistant),
                modifier = Modifier.weight(1f),
                color = colorResource(UtilitiesR.color.tundora),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700),
            )

            // The flag is set before the action is sent, so the tooltip dialog appears whatever
            // the handler does with OnTooltipClick.
            IconButton(onClick = {
                showTooltipDialog = true
                onUiAction(UiAction.OnTooltipClick)
            }) {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_tooltip_chat),
                    contentDescription = stringResource(R.string.toltip),
                    tint = colorResource(UtilitiesR.color.tundora),
                )
            }

            // This button opens no local dialog and only reports the click.
            IconButton(onClick = {
                onUiAction(UiAction.OnSavedMessageClick)
            }) {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_bookmark),
                    contentDescription = stringResource(R.string.back_button),
                    tint = colorResource(UtilitiesR.color.tundora),
                )
            }

            // The trash button shows the confirm dialog and, in the same click, tells the caller
            // that clearing was started.
            IconButton(onClick = {
                showEmptyChatDialog = true
                onUiAction(UiAction.OnOpenClearChat)
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_trash_toolbar),
                    contentDescription = stringResource(R.string.delete_chat_button),
                    tint = colorResource(UtilitiesR.color.tundora),
                )
            }
        }
    }
}
