package com.cyvafen.mappers.catalog

import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.dto.catalog.FavoriteType
import com.cyvafen.model.catalog.v2.favorites.FavoriteActivity
import com.cyvafen.model.catalog.v2.favorites.FavoriteArticle
import com.cyvafen.model.slideshow.FavoriteSlideshow

/**
 * name becomes title, and a null description becomes "".
 */
fun FavoriteActivity.toFavorite(isClass: Boolean): Favorite {
    // isClass selects Classes; false gives Activities.
    val type = if(!isClass) FavoriteType.Activities else FavoriteType.Classes
    return Favorite(
        id = id,
        title = name,
        purpose = purpose,
        description = description ?: "",
        thumbnail = thumbnails.size1,
        areaId = areaId,
        favoriteType = type
    )
}

/**
 * purpose is not passed, so Favorite's default applies.
 */
fun FavoriteArticle.toFavorite(): Favorite {
    return Favorite(
        id = id,
        title = name,
        description = description ?: "",
        thumbnail = thumbnail,
        areaId = areaId,
        favoriteType = FavoriteType.Articles
    )
}

/**
 * purpose and description are empty strings, and picture serves as the thumbnail.
 */
fun FavoriteSlideshow.toFavorite(): Favorite {
    return Favorite(
        id = id,
        title = name,
        purpose = "",
        description = "",
        thumbnail = picture,
        areaId = areaId,
        favoriteType = FavoriteType.Slideshow
    )
}
