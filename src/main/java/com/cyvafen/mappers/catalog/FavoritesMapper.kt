package com.cyvafen.mappers.catalog

import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.dto.catalog.FavoriteType
import com.cyvafen.model.catalog.v2.favorites.FavoriteActivity
import com.cyvafen.model.catalog.v2.favorites.FavoriteArticle
import com.cyvafen.model.slideshow.FavoriteSlideshow

/**
 * purpose becomes shortDescription, and a null description becomes "".
 */
fun FavoriteActivity.toFavorite(isClass: Boolean): Favorite {
    // isClass selects Classes; false gives Activities.
    val type = if(!isClass) FavoriteType.Activities else FavoriteType.Classes
    return Favorite(
        id = id,
        name = name,
        shortDescription = purpose,
        description = description ?: "",
        thumbnail = thumbnails.size1,
        areaId = areaId,
        type = type
    )
}

/**
 * shortDescription is not passed, so Favorite's default applies.
 */
fun FavoriteArticle.toFavorite(): Favorite {
    return Favorite(
        id = id,
        name = name,
        description = description ?: "",
        thumbnail = thumbnail,
        areaId = areaId,
        type = FavoriteType.Articles
    )
}

/**
 * Both descriptions are empty strings, and picture serves as the thumbnail.
 */
fun FavoriteSlideshow.toFavorite(): Favorite {
    return Favorite(
        id = id,
        name = name,
        shortDescription = "",
        description = "",
        thumbnail = picture,
        areaId = areaId,
        type = FavoriteType.Slideshow
    )
}
