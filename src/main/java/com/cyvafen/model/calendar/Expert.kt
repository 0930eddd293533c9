/*
 * Holds an id, name, image and optional description as immutable values with value-based equality.
 */
package com.cyvafen.model.calendar

data class Expert(
    val id: Int,
    val name: String,
    val image: String,
    val description: String?,
)
