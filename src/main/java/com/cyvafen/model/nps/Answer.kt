/*
 * Immutable pairing of a numeric answer id with its description text.
 */
package com.cyvafen.model.nps

data class Answer(
    val id: Int,
    val description: String
)
