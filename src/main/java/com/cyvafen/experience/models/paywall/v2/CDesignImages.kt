/*
 * Groups a design's Baby and Toddler image entries; both are required.
 */
package com.cyvafen.experience.models.paywall.v2

data class CDesignImages(
    val baby: Baby,
    val toddler: Toddler
)
