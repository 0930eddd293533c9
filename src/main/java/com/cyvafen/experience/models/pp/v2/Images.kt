/*
 * Pairs the baby and toddler image sets a design refers to.
 */
package com.cyvafen.experience.models.pp.v2

data class Images(
    val baby: Baby,
    val toddler: Toddler
)
