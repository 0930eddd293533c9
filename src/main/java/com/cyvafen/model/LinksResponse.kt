/*
 * Holds the first, last, previous and next page link strings, all declared non-nullable.
 */
package com.cyvafen.model

data class LinksResponse(
    val first: String,
    val last: String,
    val prev: String,
    val next: String,
)
