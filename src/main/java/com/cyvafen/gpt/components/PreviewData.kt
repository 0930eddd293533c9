package com.cyvafen.gpt.components

import com.cyvafen.model.gpt.response.Feedback
import com.cyvafen.model.gpt.response.Message

/**
 * Preview sample: one assistant message already marked as a good answer, with an empty sender and
 * no voice text.
 */
val fakeListMessages = listOf(
    Message(
        id = 1,
        role = "assistant",
        from = "",
        answer = "Hello! I\'m glad you\'re here! I\'m Ana, Sproutly\'s AI. I\'m here\\n\" +\n" +
                "to guide you in case you have any questions about your baby\'s development. \" +\n" +
                "Here are some examples of what you can ask me to get started.",
        feedback = Feedback(isGoodAnswer = true, isBadAnswer = false, feedbackReplyList = listOf()),
        textToReadByVoice = null
    )
)
