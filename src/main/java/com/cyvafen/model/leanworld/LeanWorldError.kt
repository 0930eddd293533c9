/*
 * Describes one error entry in which code, context and message may each be null.
 */
package com.cyvafen.model.leanworld

data class LeanWorldError(
    val code: Int?,
    val context: String?,
    val message: String?
)
