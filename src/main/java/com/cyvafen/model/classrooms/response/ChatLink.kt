/*
 * Holds four link strings; only first is non-null, the others nullable.
 */
package com.cyvafen.model.classrooms.response

data class ChatLink(
    val first: String,
    val last: String?,
    val prev: String?,
    val next: String?
)
