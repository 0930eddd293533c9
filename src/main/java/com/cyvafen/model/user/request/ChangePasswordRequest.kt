/*
 * Carries a new password and its confirmation as two required non-null strings.
 */
package com.cyvafen.model.user.request

data class ChangePasswordRequest(
    val password: String,
    val passwordConfirmation: String
)
