package com.cyvafen.model.password.reset.response

/**
 * Acknowledgement of a password reset request.
 */
data class ResetPasswordResponse(
    val message: String?,
    val code: String?
)
