/*
 * Holds one required status string; as a data class, two instances are equal when their status
 * values match.
 */
package com.cyvafen.model.classrooms

data class InviteResponseBody
(
    val status: String
)
