/*
 * Wraps one Slideshow in the property slideshow, with data-class equality and copy.
 */
package com.cyvafen.model.slideshow

data class SlideshowDetail(
        val slideshow: Slideshow
)
