/*
 * Holds two required strings, size1 and size2, compared by value as a data class.
 */
package com.cyvafen.model.user.response

data class Avatar(
    val size1: String,
    val size2: String
)
