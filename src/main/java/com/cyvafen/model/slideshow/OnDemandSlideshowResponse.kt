/*
 * One day's on-demand slideshows; the list defaults to empty when none is supplied.
 */
package com.cyvafen.model.slideshow

data class OnDemandSlideshowResponse(
    val id: Int,
    val firstActivityOn: String,
    val lastActivityOn: String,
    val day: String,
    val dayNumber: Int,
    val slideshows: List<OnDemandSlideshowItem> = emptyList()
)
