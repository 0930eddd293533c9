/*
 * One kind of diaper change a tracker entry can record: an id and a name.
 */
package com.cyvafen.model.track.v2

data class DiaperTypeOfChange(
    val id: Int,
    val name: String
)
