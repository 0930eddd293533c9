/*
 * Carries an error's status, message, code and per-field Errors detail together.
 */
package com.cyvafen.model.user

data class ErrorData(
        val status: Int,
        val message: String,
        val errors: Errors,
        val code: String
)
