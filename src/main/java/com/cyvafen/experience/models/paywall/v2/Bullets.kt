/*
 * Keeps two independent string lists, named baby and toddler, for bullet text.
 */
package com.cyvafen.experience.models.paywall.v2

data class Bullets(
    val baby: List<String>, val toddler: List<String>
)
