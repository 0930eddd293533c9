/*
 * Groups two non-null lists of Image, kept apart for baby and toddler.
 */
package com.cyvafen.experience.models.pp

data class Images(
    val androidBaby: List<Image>,
    val androidToddler: List<Image>,
)
