/*
 * Holds the pin code and the new password, entered twice.
 */
package com.cyvafen.model.password.restore

data class RestorePasswordBody(
    val pincode: String,
    val password: String,
    val passwordConfirmation: String
)
