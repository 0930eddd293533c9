/*
 * Puts favorite operations for activities, articles and slideshows behind one repository
 * interface. Each method passes its arguments to a dedicated interactor and returns that
 * interactor's Flow unchanged. It adds no caching, mapping or error handling, so success or
 * failure arrives as the Result emitted by the interactor. Listing and the permission check both
 * go to the shared FavoritesInteractor.
 */
package com.cyvafen.utilitiesandroid.cache.repository.favorites

import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.dto.catalog.FavoriteType
import com.cyvafen.interactors.activity.RemoveFavoriteActivityInteractor
import com.cyvafen.interactors.activity.SaveFavoriteActivityInteractor
import com.cyvafen.interactors.articledetails.RemoveFavoriteArticleInteractor
import com.cyvafen.interactors.articledetails.SaveFavoriteArticleInteractor
import com.cyvafen.interactors.catalog.FavoritesInteractor
import com.cyvafen.interactors.slideshows.RemoveFavoriteSlideshowInteractor
import com.cyvafen.interactors.slideshows.SaveFavoriteSlideshowInteractor

import kotlinx.coroutines.flow.Flow

/**
 * Each save or remove operation has its own interactor, so callers need every dependency even if
 * they use only one type of favorite.
 */
class FavoritesRepositoryImpl(
    private val saveFavoriteActivityInteractor: SaveFavoriteActivityInteractor,
    private val removeFavoriteActivityInteractor: RemoveFavoriteActivityInteractor,
    private val saveFavoriteArticleInteractor: SaveFavoriteArticleInteractor,
    private val removeFavoriteArticleInteractor: RemoveFavoriteArticleInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val saveFavoriteSlideshowInteractor: SaveFavoriteSlideshowInteractor,
    private val removeFavoriteSlideshowInteractor: RemoveFavoriteSlideshowInteractor,
) : IFavoritesRepository {

    override fun saveFavoriteActivity(activityId: Int): Flow<Result<Unit>> {
        return saveFavoriteActivityInteractor.saveFavoriteActivity(activityId)
    }

    override fun removeFavoriteActivity(activityId: Int): Flow<Result<Unit>> {
        return removeFavoriteActivityInteractor.removeFavoriteActivity(activityId)
    }

    override fun saveFavoriteArticle(articleId: Int): Flow<Result<Unit>> {
        return saveFavoriteArticleInteractor.saveArticle(articleId)
    }

    override fun removeFavoriteArticle(articleId: Int): Flow<Result<Unit>> {
        return removeFavoriteArticleInteractor.removeFavoriteArticle(articleId)
    }

    /**
     * Always passes the fixed argument 1 to the interactor; callers cannot supply a different
     * value here.
     */
    override fun canMarkAsFavorite(): Flow<Result<Boolean>> {
        return favoritesInteractor.canMarkAsFavorite(1)
    }

    /**
     * The default for refresh (false) comes from the interface, because an override in Kotlin
     * takes its defaults from the declaration it overrides. Page, type and refresh are passed on
     * unchanged, and the Triple comes back as the interactor builds it.
     */
    override fun getFavoritesByType(
        page: Int,
        type: FavoriteType,
        refresh: Boolean,
    ): Flow<Result<Triple<List<Favorite>, Int, Int>>> {
        return favoritesInteractor.getFavoritesByType(page, type, refresh)
    }

    /**
     * Uses the same delegate pattern as articles; the interactor method is saveSlideshow.
     */
    override fun saveFavoriteSlideshow(slideshowId: Int): Flow<Result<Unit>> {
        return saveFavoriteSlideshowInteractor.saveSlideshow(slideshowId)
    }

    override fun removeFavoriteSlideshow(slideshowId: Int): Flow<Result<Unit>> {
        return removeFavoriteSlideshowInteractor.removeSlideshow(slideshowId)
    }

    companion object {
    }

}
