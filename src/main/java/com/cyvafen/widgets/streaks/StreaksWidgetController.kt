/*
 * Gives app code two widget hooks. One is an app-open check that enqueues a set-streak at most
 * once per local day, comparing against a day string stored in prefs. The other reports whether
 * any small or medium streak widget is still placed, which the receivers check before cancelling
 * scheduled work.
 */
package com.cyvafen.widgets.streaks

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.widgets.streaks.workers.StreaksWidgetUpdateScheduler
import dagger.hilt.android.EntryPointAccessors
import org.joda.time.LocalDate

/**
 * Entry point for callers outside the widget module.
 */
object StreaksWidgetController {

    // Enqueues a set-streak unless one was already posted today.
    fun refreshOnAppOpen(context: Context) {
        val appContext = context.applicationContext
        val entry = EntryPointAccessors.fromApplication(
            appContext,
            StreaksWidgetEntryPoint::class.java
        )
        val prefs = entry.userPrefsV2()
        // Joda LocalDate.toString gives ISO yyyy-MM-dd in the default zone, so the check resets at
        // local midnight.
        val today = LocalDate.now().toString()
        if (prefs.streakWidgetLastPostedDay == today) return
        StreaksWidgetUpdateScheduler.enqueueSetStreak(context)
    }

    internal fun hasInstalledWidgets(context: Context): Boolean {
        // Without a manager, no widgets are reported.
        val manager = AppWidgetManager.getInstance(context) ?: return false
        return receiverClasses.any { receiverClass ->
            val component = ComponentName(context, receiverClass)
            // A null id array counts as no widgets for that size.
            manager.getAppWidgetIds(component)?.isNotEmpty() == true
        }
    }

    /**
     * Both receiver sizes must be listed here, or cancellation could happen while widgets remain.
     */
    private val receiverClasses = listOf(
        StreaksSmallWidgetReceiver::class.java,
        StreaksMediumWidgetReceiver::class.java
    )
}
