/*
 * Pairs a status code with a possibly null saved-message list.
 */
package com.cyvafen.model.gpt.response

data class SavedMessagesResponse(
    val savedMessages: List<SavedMessage>?,
    val statusCode: Int
)
