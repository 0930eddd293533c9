/*
 * Pairs one SlideshowContent with untyped prenatal tag and collection lists.
 */
package com.cyvafen.model.slideshow

data class Items(
    val content: SlideshowContent,
    val prenatalTag: List<Any>,
    val prenatalCollection: List<Any>
)
