/*
 * Defines the daily reminder categories with an id, a label resource, an optional icon and a name,
 * and resolves stored ids back to a category, falling back to INIT.
 */
package com.cyvafen.utilitiesandroid.babytracker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvafen.utilitiesandroid.R

enum class RemindersCategory(
    val categoryId: Int,
    @StringRes val textResourceId: Int,
    @DrawableRes val imageResourceId: Int?,
    val categoryName: String
) {
    /**
     * INIT is the placeholder with no icon and an empty name, so callers must allow a null
     * imageResourceId.
     */
    INIT(0, R.string.daily_reminders_type_init, null, ""),
    PLAY(1, R.string.daily_reminders_type_play, R.drawable.reminder_play, "play"),
    SLEEP(2, R.string.daily_reminders_type_sleep, R.drawable.track_sleep, "sleep"),
    FEED(3, R.string.daily_reminders_type_feed, R.drawable.track_feed, "feed"),
    DIAPERS(4, R.string.daily_reminders_type_diaper, R.drawable.track_diaper, "diaper"),
    GROWTH(5, R.string.daily_reminders_type_growth, R.drawable.track_growth, "growth"),
    /**
     * Ids skip 6, so PUMP is 7 and an id of 6 has no category of its own.
     */
    PUMP(7, R.string.daily_reminders_type_pump, R.drawable.track_pump, "pump");

    companion object {
        private val map = entries.associateBy { it.categoryId }

        /**
         * A null or unknown id, such as 6 or 9, yields INIT rather than null, so this never fails.
         */
        fun fromCategoryId(categoryId: Int?): RemindersCategory = map[categoryId] ?: INIT
    }
}
