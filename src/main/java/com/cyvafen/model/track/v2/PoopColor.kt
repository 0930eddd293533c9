/*
 * One poop colour choice for a diaper entry: an id and a name.
 */
package com.cyvafen.model.track.v2

data class PoopColor(
    val id: Int,
    val name: String
)
