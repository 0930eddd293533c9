/*
 * Keeps the last baby-tracker widget response as JSON in the "user_prefs" shared preferences,
 * together with the time it was saved. save and clear always write or remove both keys in one
 * edit. load and getCachedAt read the two keys separately.
 */
package com.cyvafen.appkinedu.widget

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.Gson
import com.cyvafen.model.widget.BabyTrackerWidgetResponse

@StabilityInferred(parameters = 0)
object BabyTrackerWidgetCache {
    private val gson = Gson()

    private const val KEY_CACHED_DATA = "widget.baby.tracker.data"
    private const val KEY_CACHED_AT = "widget.baby.tracker.cached.at"

    fun save(context: Context, data: BabyTrackerWidgetResponse) {
        val prefs = context.applicationContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // apply() writes to disk in the background. A load in the same process right after it
        // still sees the new value.
        prefs.edit()
            .putString(KEY_CACHED_DATA, gson.toJson(data))
            .putLong(KEY_CACHED_AT, System.currentTimeMillis())
            .apply()
    }

    fun load(context: Context): BabyTrackerWidgetResponse? {
        val prefs = context.applicationContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // Returns null when nothing has been saved or after clear.
        val json = prefs.getString(KEY_CACHED_DATA, null) ?: return null
        return try {
            gson.fromJson(json, BabyTrackerWidgetResponse::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun getCachedAt(context: Context): Long {
        val prefs = context.applicationContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // Returns 0L when nothing has been saved or after clear, so callers can treat 0 as "never
        // cached".
        return prefs.getLong(KEY_CACHED_AT, 0L)
    }

    fun clear(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        prefs.edit()
            .remove(KEY_CACHED_DATA)
            .remove(KEY_CACHED_AT)
            .apply()
    }
}
