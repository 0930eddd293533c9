/*
 * Pairs a Baby and a Toddler entry, the same shape as CDesignImages.
 */
package com.cyvafen.experience.models.paywall.v2

data class Images(
    val baby: Baby, val toddler: Toddler
)
