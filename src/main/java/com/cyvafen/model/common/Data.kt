package com.cyvafen.model.common

/**
 * The message and code of a [MessageCodeResponse].
 */
data class Data(
    val message: String?,
    val code: String?
)
