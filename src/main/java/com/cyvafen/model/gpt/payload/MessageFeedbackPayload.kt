/*
 * Pairs a message id with a Feedback value; comment is optional and null by default.
 */
package com.cyvafen.model.gpt.payload

import com.cyvafen.model.gpt.response.Feedback

data class MessageFeedbackPayload(
    val messageId: Int,
    val feedback: Feedback,
    val comment: String? = null
)
