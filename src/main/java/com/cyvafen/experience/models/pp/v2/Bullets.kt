/*
 * Holds bullet text lines as separate string lists for baby and toddler.
 */
package com.cyvafen.experience.models.pp.v2

data class Bullets(
    val baby: List<String>,
    val toddler: List<String>
)
