/*
 * Groups one day's slideshows; slideshows becomes an empty list when a caller leaves it out.
 */
package com.cyvafen.model.tap

data class OnDemandSlideshowResponse(
    val id: Int,
    val firstActivityOn: String,
    val lastActivityOn: String,
    val day: String,
    val dayNumber: Int,
    val slideshows: List<OnDemandSlideshowItem> = emptyList()
)
