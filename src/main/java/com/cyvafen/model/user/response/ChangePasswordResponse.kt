/*
 * Holds a code, a message and an Int status, all required and non-null.
 */
package com.cyvafen.model.user.response

data class ChangePasswordResponse(
    val code: String,
    val message: String,
    val status: Int
)
