/*
 * Closed set of singleton favorite kinds, so an exhaustive when over it needs no else branch.
 */
package com.cyvafen.dto.catalog

sealed class FavoriteType {
    object Activities : FavoriteType()

    object ActivitiesWithSlideshows : FavoriteType()
    object Slideshow : FavoriteType()
    object Articles : FavoriteType()
    object Classes : FavoriteType()
}
