/*
 * Wraps, in the error_data field, the ErrorData of a failed email update.
 */
package com.cyvafen.model.user

data class UpdateEmailErrorResponse(
    val error_data: ErrorData
)
