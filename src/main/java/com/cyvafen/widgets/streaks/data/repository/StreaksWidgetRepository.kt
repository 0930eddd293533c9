/*
 * Caches the latest streak response in a volatile in-memory field, backed by JSON in user prefs
 * stamped with its write time. Fetch and set flows pass every result through unchanged, but a
 * successful non-null response first overwrites both cache layers. loadCached reads memory, then
 * falls back to parsing prefs.
 */
package com.cyvafen.widgets.streaks.data.repository

import com.google.gson.Gson
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.streaks.GetStreakDataSource
import com.cyvafen.interactors.streaks.SetStreakDataSource
import com.cyvafen.model.widget.StreakWidgetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StreaksWidgetRepository(
    private val getStreakDataSource: GetStreakDataSource,
    private val setStreakDataSource: SetStreakDataSource,
    private val userPrefsV2: IUserPrefsV2,
    private val gson: Gson
) : IStreaksWidgetRepository {

    @Volatile
    private var memoryCache: StreakWidgetResponse? = null

    override fun loadCached(): StreakWidgetResponse? {
        // A memory hit skips JSON parsing; a null field always falls through to prefs.
        memoryCache?.let { return it }
        val json = userPrefsV2.streakWidgetData ?: return null
        // Unparseable JSON yields null, which is also stored in memory, so the next call parses
        // again.
        return runCatching { gson.fromJson(json, StreakWidgetResponse::class.java) }
            .getOrNull()
            .also { memoryCache = it }
    }

    override fun isCacheFreshWithin(maxAgeMillis: Long): Boolean {
        val cachedAt = userPrefsV2.streakWidgetCachedAt
        // A zero or negative timestamp means nothing is cached, matching what clearCache writes.
        if (cachedAt <= 0L) return false
        return (System.currentTimeMillis() - cachedAt) < maxAgeMillis
    }

    override fun fetchStreak(): Flow<Result<StreakWidgetResponse?>> =
        getStreakDataSource.getStreak().map { result ->
            result.onSuccess { cacheResponse(it) }
        }

    override fun setStreak(): Flow<Result<StreakWidgetResponse?>> =
        setStreakDataSource.setStreak().map { result ->
            result.onSuccess { cacheResponse(it) }
        }

    override fun clearCache() {
        memoryCache = null
        userPrefsV2.streakWidgetData = null
        userPrefsV2.streakWidgetCachedAt = 0L
    }

    private fun cacheResponse(response: StreakWidgetResponse?) {
        // A null success response leaves the existing cache and its timestamp untouched.
        if (response == null) return
        memoryCache = response
        userPrefsV2.streakWidgetData = gson.toJson(response)
        userPrefsV2.streakWidgetCachedAt = System.currentTimeMillis()
    }
}
