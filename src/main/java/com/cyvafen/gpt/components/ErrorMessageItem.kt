/*
 * Shows a message's text as an assistant-type MessageBubble with dark text on a pale red fill. The
 * preview renders one bubble for each Message that ErrorMessageItemParameterProvider supplies.
 */
package com.cyvafen.gpt.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.cyvafen.model.gpt.response.Message
import com.cyvafen.utilitiesandroid.R

@Preview(showBackground = true)
@Composable
private fun ErrorMessageItemPreview(
    @PreviewParameter(ErrorMessageItemParameterProvider::class) message: Message
) {
    ErrorMessageItem(message)
}

@Composable
fun ErrorMessageItem(message: Message) {
    // The red is set to 40% alpha and then composited over white, so the bubble gets an opaque
    // pale red rather than a see-through tint over whatever lies behind it.
    MessageBubble(
        type = MessageType.Assistant,
        message = message.text,
        messageTextColor = colorResource(R.color.tundora),
        bubbleColor = colorResource(R.color.cyvafenRedAlert)
            .copy(alpha = 0.4F)
            .compositeOver(Color.White)
    )
}
