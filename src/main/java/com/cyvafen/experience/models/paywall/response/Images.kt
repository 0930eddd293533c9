/*
 * Pairs one Image set for baby with one for toddler.
 */
package com.cyvafen.experience.models.paywall.response

data class Images(
    val baby: Image,
    val toddler: Image
)
