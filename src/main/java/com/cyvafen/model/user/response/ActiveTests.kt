/*
 * Pairs a code with a variation; both may be null, so readers must handle absence.
 */
package com.cyvafen.model.user.response

data class ActiveTests(
    val code: String?,
    val variation: String?
)
