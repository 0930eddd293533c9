/*
 * Pairs the Baby and Toddler values that make up CDesign's images.
 */
package com.cyvafen.experience.models.pp.v2

data class CDesignImages(
    val baby : Baby,
    val toddler: Toddler
)
