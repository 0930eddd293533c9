/*
 * Holds one Image set each for baby and toddler.
 */
package com.cyvafen.experience.models.paywall

data class Images(
    val baby: Image,
    val toddler: Image
)
