/*
 * Defines the favorites contract: save and remove per content type, a permission check, and paged
 * listing by type, each as a Flow of Result.
 */
package com.cyvafen.utilitiesandroid.cache.repository.favorites

import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.dto.catalog.FavoriteType

import kotlinx.coroutines.flow.Flow

interface IFavoritesRepository {

        fun saveFavoriteActivity(activityId: Int):Flow<Result<Unit>>
        fun removeFavoriteActivity(activityId: Int):Flow<Result<Unit>>

        fun saveFavoriteArticle(articleId: Int):Flow<Result<Unit>>
        fun removeFavoriteArticle(articleId: Int):Flow<Result<Unit>>
        fun canMarkAsFavorite(): Flow<Result<Boolean>>

        /**
         * Callers may omit refresh and get false. The Triple pairs the favorites page with two Int
         * values from the implementation.
         */
        fun getFavoritesByType(page: Int, type: FavoriteType, refresh: Boolean = false):
            Flow<Result<Triple<List<Favorite>, Int, Int>>>

        fun saveFavoriteSlideshow(slideshowId: Int):Flow<Result<Unit>>
        fun removeFavoriteSlideshow(slideshowId: Int):Flow<Result<Unit>>
}
