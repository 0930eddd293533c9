/*
 * Shared ready-made Feedback values for a plain thumbs-up or thumbs-down with no reasons.
 */
package com.cyvafen.model.gpt.response

object FeedbackDefaults {

    val positiveFeedback = Feedback(thumbsUp = true)

    val negativeFeedback = Feedback(thumbsDown = true)
}
