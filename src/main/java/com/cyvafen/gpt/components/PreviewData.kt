package com.cyvafen.gpt.components

import com.cyvafen.model.gpt.response.Feedback
import com.cyvafen.model.gpt.response.Message

/**
 * Preview sample: one assistant message already rated thumbs up.
 */
val fakeListMessages = listOf(
    Message(
        messageId = 1,
        sender = "assistant",
        text = "Hello! I\'m glad you\'re here! I\'m Ana, Sproutly\'s AI. I\'m here\\n\" +\n" +
                "to guide you in case you have any questions about your baby\'s development. \" +\n" +
                "Here are some examples of what you can ask me to get started.",
        feedback = Feedback(thumbsUp = true)
    )
)
