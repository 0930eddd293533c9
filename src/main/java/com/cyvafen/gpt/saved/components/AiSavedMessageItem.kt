/*
 * Renders a saved assistant message as a bubble whose top row holds one favorite icon; tapping it
 * reports an unmark-as-favorite action carrying the message id. AiSavedMessageItem hands the
 * message text, colors and the TopMessage row to MessageBubble. Taps leave only through the
 * onUiAction callback, so the caller decides what changes. The preview draws sample messages from
 * a parameter provider.
 */
package com.cyvafen.gpt.saved.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.cyvafen.gpt.components.InitialAiMessageParameterProvider
import com.cyvafen.gpt.components.MessageBubble
import com.cyvafen.gpt.components.MessageType
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.model.gpt.response.SavedMessage
import com.cyvafen.todayplan.R.drawable
import com.cyvafen.utilitiesandroid.R

/**
 * Supplies only the top slot and passes null for bottomActions; the message id is forwarded so the
 * tap can name its message.
 */
@Composable
fun AiSavedMessageItem(message: SavedMessage, onUiAction: (UiAction) -> Unit) {
    MessageBubble(
        type = MessageType.Assistant,
        message = message.text,
        bubbleColor = colorResource(R.color.tundora),
        messageTextColor = Color.White,
        topActions = { TopMessage(message.messageId, onUiAction) },
        bottomActions = null
    )
}

@Preview(showBackground = true)
@Composable
private fun AiMessageItemPreview(
    @PreviewParameter(InitialAiMessageParameterProvider::class) message: SavedMessage
) {
    // The empty lambda drops every action, so taps in the preview do nothing.
    AiSavedMessageItem(message) {}
}

@Composable
private fun TopMessage(messageId: Int, onUiAction: (UiAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted spacer takes all free width, pushing the icon to the row's end despite
        // Arrangement.Start.
        Spacer(modifier = Modifier.weight(1f))
        // Tint Unspecified keeps the drawable's own colors. Clickable comes after padding and
        // size, so only the 24dp icon reacts to taps. The second argument of the action is passed
        // as false.
        Icon(
            painter = painterResource(id = drawable.ic_favorite_message_selected),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
                .size(24.dp)
                .clickable { onUiAction(UiAction.OnUnMarkAsFavoriteClick(messageId, false)) },
            tint = Color.Unspecified
        )
    }
}
