package com.cyvafen.widgets.streaks.data.repository

import com.cyvafen.model.widget.StreakWidgetResponse
import kotlinx.coroutines.flow.Flow

/**
 * Source of streak data for the widget module. Bridges the streak interactor
 * data sources and the widget, and keeps the latest successful response in
 * memory and in `IUserPrefsV2`.
 */
interface IStreaksWidgetRepository {
    /**
     * Returns the cached streak response, or `null` if none is stored or the
     * stored data can't be parsed.
     */
    fun loadCached(): StreakWidgetResponse?

    /**
     * True if the cache was written less than `maxAgeMillis` ago.
     */
    fun isCacheFreshWithin(maxAgeMillis: Long): Boolean

    /**
     * Fetches the streak and updates the cache on success.
     */
    fun fetchStreak(): Flow<Result<StreakWidgetResponse?>>

    /**
     * Posts the streak and updates the cache with the returned
     * `StreakWidgetResponse` on success.
     */
    fun setStreak(): Flow<Result<StreakWidgetResponse?>>

    /**
     * Wipes the in-memory and persisted streak cache.
     */
    fun clearCache()
}
