/*
 * One message with a type string, a code and a creative; its image, callToAction, html,
 * feedbackPage and questions may be null.
 */
package com.cyvafen.model.inapp

import java.io.Serializable

data class Message(
    val type: String,
    val code: String,
    val creative: String,
    val image: String?,
    val callToAction: String?,
    val html: String?,
    val feedbackPage: FeedbackPage?,
    val questions: List<Question>?,
) : Serializable
