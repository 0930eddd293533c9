/*
 * Pairs a suggested question's text with its numeric identifier.
 */
package com.cyvafen.model.gpt.response

data class SuggestedQuestion(
    val question: String,
    val suggestedQuestionId: Int
)
