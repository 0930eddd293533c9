/*
 * Groups image entries by audience, as a list of Baby and a list of Toddler.
 */
package com.cyvafen.experience.models.pp.v2

data class ADesignImages(
    val baby: List<Baby>,
    val toddler: List<Toddler>
)
