/*
 * Carries an error code and message; errorSource defaults to Android and messageId may be null.
 */
package com.cyvafen.model.gpt.payload

data class AnswerErrorPayload(
    val errorCode: Int,
    val errorMessage: String,
    val errorSource: String = "Android",
    val messageId: Int?
)
