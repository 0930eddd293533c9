/*
 * Wraps a non-null, possibly empty list of SlideshowPlan entries.
 */
package com.cyvafen.model.slideshow

data class SlideshowsResponse(
    val slideshowPlan: List<SlideshowPlan>
)
