package com.cyvafen.model.common

/**
 * Plain acknowledgement the API returns for writes: a message and a code.
 */
data class MessageCodeResponse(
    val message: String?,
    val code: String?
)
