/*
 * Renders an assistant chat message as a white bubble with a favorite toggle above the text and
 * thumbs-up and thumbs-down icons below it; the initial message shows neither row. AiMessageItem
 * owns a remembered flag that BottomMessage sets when thumbs-down is tapped, and while it is true
 * a full-width dialog shows NegativeFeedbackDialog. Dismissing the dialog, or its own close
 * callback, clears the flag. Every user intent leaves through the one onUiAction callback, tagged
 * with the message id, and the message itself is never changed here.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.cyvafen.gpt.dialogs.NegativeFeedbackDialog
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.model.gpt.response.Feedback
import com.cyvafen.model.gpt.response.Message
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * Receives the shared MutableState rather than a plain callback so a thumbs-down tap can open the
 * dialog that AiMessageItem owns.
 */
@Composable
private fun BottomMessage(
    feedback: Feedback,
    messageId: Int,
    showNegativeFeedbackDialog: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
    ) {
    // A selected icon gets Color.Unspecified so the drawable keeps its own colors. An unselected
    // one is tinted gull gray. The thumbs-down pair below follows the same rule.
    val (thumbsUpColor, thumbsUpIcon) = if (feedback.thumbsUp) {
        Color.Unspecified to R.drawable.ic_positive_selected
    } else {
        colorResource(UtilitiesR.color.gull_gray) to R.drawable.ic_positive_unselected
    }

    val (thumbsDownColor, thumbsDownIcon) = if (feedback.thumbsDown) {
        Color.Unspecified to R.drawable.ic_negative_selected
    } else {
        colorResource(UtilitiesR.color.gull_gray) to R.drawable.ic_negative_unselected
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(thumbsUpIcon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // Thumbs-up only reports the message id and opens no dialog.
                    onUiAction(UiAction.OnPositiveFeedbackClick(messageId))
                }
                .background(
                    color = Color.White,
                    shape = CircleShape
                ),
            tint = thumbsUpColor
        )
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(thumbsDownIcon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // The flag is set before the action is sent, so the dialog appears on the next
                    // recomposition whatever the handler does with OnOpenNegativeFeedback.
                    showNegativeFeedbackDialog.value = true
                    onUiAction(UiAction.OnOpenNegativeFeedback)
                }
                .background(
                    color = Color.White,
                    shape = CircleShape
                ),
            tint = thumbsDownColor
        )
    }
}

@Composable
private fun TopMessage(
    isSaved: Boolean,
    messageId: Int,
    onUiAction: (UiAction) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted spacer takes all free width, which pushes the favorite icon to the end of
        // the row even though the arrangement is Start.
        Spacer(modifier = Modifier.weight(1f))
        val (favoriteColor, favoriteIcon) = if (isSaved) {
            Color.Unspecified to R.drawable.ic_favorite_message_selected
        } else {
            colorResource(UtilitiesR.color.gull_gray) to R.drawable.ic_favorite_message_unselected
        }
        Icon(
            painter = painterResource(favoriteIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .size(24.dp)
                .clickable {
                    // Sends the requested new state, the negation of the current one: a message
                    // with isSaved false sends true.
                    onUiAction(UiAction.OnMarkAsFavoriteClick(messageId, !isSaved))
                },
            tint = favoriteColor
        )
    }
}

/**
 * Each message from InitialAiMessageParameterProvider is rendered once, with a no-op action
 * handler.
 */
@Preview(showBackground = true)
@Composable
private fun AiMessageItemPreview(
    @PreviewParameter(InitialAiMessageParameterProvider::class) message: Message,
    ) {
    AiMessageItem(
        message = message,
        onUiAction = {}
    )
}

@Composable
fun AiMessageItem(
    message: Message,
    onUiAction: (UiAction) -> Unit,
    ) {
    // The flag lives only as long as this item stays in composition, so an open dialog is lost if
    // the item is removed.
    val showNegativeFeedbackDialog = remember {
        mutableStateOf(false)
    }

    if (showNegativeFeedbackDialog.value) {
        // usePlatformDefaultWidth = false lets the dialog content size itself instead of taking
        // the platform's default dialog width.
        Dialog(
            onDismissRequest = {
                showNegativeFeedbackDialog.value = false
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Gets the message's current comment and feedback. The trailing lambda is its close
            // callback, which hides the dialog the same way a dismiss request does.
            NegativeFeedbackDialog(
                message.messageId,
                message.comment,
                message.feedback,
                onUiAction,
            ) {
                showNegativeFeedbackDialog.value = false
            }
        }
    }

    // isInitialMessage is also passed to MessageBubble. Both action slots below are left empty for
    // the initial message, so it can never be favorited or rated.
    MessageBubble(
        type = MessageType.Assistant,
        message = message.text,
        messageTextColor = colorResource(UtilitiesR.color.tundora),
        bubbleColor = Color.White,
        topActions = {
            if (!message.isInitialMessage) {
                TopMessage(
                    isSaved = message.isSaved,
                    messageId = message.messageId,
                    onUiAction = onUiAction,
                )
            }
        },
        bottomActions = {
            if (!message.isInitialMessage) {
                BottomMessage(
                    feedback = message.feedback,
                    messageId = message.messageId,
                    showNegativeFeedbackDialog = showNegativeFeedbackDialog,
                    onUiAction = onUiAction,
                )
            }
        },
        isInitialMessage = message.isInitialMessage
    )
}
