/*
 * Holds four non-null link strings: first, last, prev and next.
 */
package com.cyvafen.model.classrooms.response

data class Links(
    val first: String,
    val last: String,
    val prev: String,
    val next: String
)
