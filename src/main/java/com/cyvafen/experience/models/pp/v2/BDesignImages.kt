/*
 * Unlike ADesignImages, this holds exactly one Baby and one Toddler entry rather than lists.
 */
package com.cyvafen.experience.models.pp.v2

data class BDesignImages(
        val baby: Baby,
        val toddler: Toddler
)
