/*
 * Shows an outgoing user message as a MessageBubble with a pale tint of the main shade and a dark
 * text colour. Only the message text is passed to the bubble.
 */
package com.cyvafen.gpt.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.model.gpt.response.Feedback
import com.cyvafen.model.gpt.response.Message
import com.cyvafen.utilitiesandroid.R

/**
 * Preview sample; only the message's text field reaches the bubble.
 */
@Preview(showBackground = true)
@Composable
private fun OutgoingMessageItemPreview() {
    OutgoingMessageItem(
        message = Message(
            1,
            "user",
            "",
            "Bacon ipsum dolor amet landjaeger tenderloin sausage biltong corned beef.",
            Feedback(),
            null,
        )
    )
}

@Composable
fun OutgoingMessageItem(message: Message) {

    // A 10% alpha version of the shade is blended over white, giving an opaque light tint instead
    // of a see-through fill.
    val bubbleColor = colorResource(R.color.cyvafenMainShade5)
        .copy(alpha = 0.1f)
        .compositeOver(Color.White)


    // No action slots are passed, so the text keeps its 16dp top padding and no icon is shown.
    MessageBubble(
        type = MessageType.User,
        message = message.text,
        messageTextColor = colorResource(R.color.tundora),
        bubbleColor = bubbleColor
    )

}
