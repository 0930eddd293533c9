package com.cyvafen.model.common

/**
 * Plain acknowledgement the API returns for writes: a message and a code under data.
 */
data class MessageCodeResponse(
    val data: Data?
)
