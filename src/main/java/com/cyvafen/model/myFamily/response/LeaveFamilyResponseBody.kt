/*
 * Holds the message and code strings of a leave-family response.
 */
package com.cyvafen.model.myFamily.response

data class LeaveFamilyResponseBody(
    val message: String,
    val code: String,
)
