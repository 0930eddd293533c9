/*
 * Stores app-wide plan and intro state in its own SharedPreferences file. The property setters and
 * setHasSeenIntroScreens use edit's default apply, which updates memory at once and writes to disk
 * in the background. setShouldExecuteRefreshVariables commits before it returns. Getters give
 * false or 0 for keys that were never written.
 */
package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.ICyvafenPrefs

/**
 * The app-wide flags: plan screens, store rating and intro. deletePrefs wipes the whole file.
 */
class CyvafenPrefs(private val context: Context) : ICyvafenPrefs {

    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * This method is not part of ICyvafenPrefs, so callers need the concrete CyvafenPrefs type to
     * reach it.
     */
    fun setShouldExecuteRefreshVariables(refreshVariables: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(SHOULD_EXECUTE_REFRESH_VARIABLES, refreshVariables)
        }
    }

    /**
     * No cache is kept: each get reads the file and each set queues a write.
     */
    override var activitySeen: Boolean
        get() = prefs.getBoolean(ACTIVITY_SEEN, false)
        set(value) = prefs.edit { putBoolean(ACTIVITY_SEEN, value) }

    override var hasUserRating: Boolean
        get() = prefs.getBoolean(HAS_USER_RATING, false)
        set(value) = prefs.edit { putBoolean(HAS_USER_RATING, value) }

    override var totalPlanDays: Int
        get() = prefs.getInt(TOTAL_PLAN_DAYS, 0)
        set(value) = prefs.edit { putInt(TOTAL_PLAN_DAYS, value) }

    /**
     * Stored apart from totalPlanDays, and nothing here keeps the index within the total, so
     * callers must keep the two consistent.
     */
    override var currentDayIndex: Int
        get() = prefs.getInt(CURRENT_DAY_INDEX, 0)
        set(value) = prefs.edit { putInt(CURRENT_DAY_INDEX, value) }

    override fun setHasSeenIntroScreens(hasSeenIntroScreens: Boolean) {
        prefs.edit { putBoolean(HAS_SEEN_INTRO_SCREENS, hasSeenIntroScreens) }
    }

    /**
     * Uses apply, so the file on disk is emptied in the background, while reads right after
     * already see defaults.
     */
    override fun deletePrefs() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFS_NAME = "kineduapp.preferences.cyvafen"
        const val SHOULD_EXECUTE_REFRESH_VARIABLES = "cyvafen.should.execute.refresh.variables"
        const val ACTIVITY_SEEN = "cyvafen.activity.seen"
        const val HAS_USER_RATING = "cyvafen.has.user.rating"
        const val TOTAL_PLAN_DAYS = "cyvafen.total.plan.days"
        const val CURRENT_DAY_INDEX = "cyvafen.current.day.index"
        const val HAS_SEEN_INTRO_SCREENS = "cyvafen.has.seen.intro.screens"
    }
}
