/*
 * Reports a process result; the errors list may be null, separately from success.
 */
package com.cyvafen.model.leanworld

data class LeanWorldResponse(
    val userId: String,
    val url: String,
    val errors: List<LeanWorldError>?,
    val success: Boolean,
    val statusProcess: String
)
