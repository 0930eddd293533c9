/*
 * Wraps a list of FavoriteSlideshow entries under the property slideshows.
 */
package com.cyvafen.model.slideshow

data class FavoriteSlideshowResponse(
    val slideshows: List<FavoriteSlideshow>,
)
