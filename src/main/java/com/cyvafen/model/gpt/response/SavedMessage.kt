/*
 * Holds one saved message: text, comment, creation time, optional feedback.
 */
package com.cyvafen.model.gpt.response

data class SavedMessage(
    val messageId: Int,
    val comment: String,
    val createdAt: String,
    val feedback: Feedback?,
    val text: String
)
