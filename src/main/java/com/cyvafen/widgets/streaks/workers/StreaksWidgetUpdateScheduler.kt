/*
 * Builds and enqueues the WorkManager jobs behind the streaks widgets: a 30-minute periodic
 * refresh, a one-time refresh, the daily streak post, and one delayed refresh per timeline entry.
 * Every job requires a connected network. All enqueues use KEEP under fixed unique names, so
 * repeated calls never stack duplicates and never reset pending work. cancelAll removes the three
 * named jobs and all timeline jobs through their shared tag.
 */
package com.cyvafen.widgets.streaks.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.cyvafen.model.widget.StreakTimelineUpdate
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit

object StreaksWidgetUpdateScheduler {

    fun schedulePeriodicRefresh(context: Context) {
        // With KEEP below, calling this again leaves the existing schedule and its timing
        // untouched.
        val request = PeriodicWorkRequestBuilder<StreaksWidgetWorker>(
            30, TimeUnit.MINUTES
        )
            .setConstraints(networkConstraints())
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "streaks_widget_periodic",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    fun enqueueOneTimeRefresh(context: Context) {
        val request = OneTimeWorkRequestBuilder<StreaksWidgetWorker>()
            .setConstraints(networkConstraints())
            .build()

        // While a refresh is still pending or running, this request is dropped.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "streaks_widget_refresh",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    fun enqueueSetStreak(context: Context) {
        val request = OneTimeWorkRequestBuilder<StreaksWidgetSetWorker>()
            .setConstraints(networkConstraints())
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            "streaks_widget_set",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    fun scheduleTimelineRefreshes(
        context: Context,
        timelines: List<StreakTimelineUpdate>,
        now: DateTime
    ) {
        timelines.forEach { timeline ->
            val rawDayEndTime = timeline.dayEndTimeMinus4h ?: timeline.dayEndTimeMinus2h ?: return@forEach
            // An unparseable time skips just this entry instead of aborting the loop.
            val dayEndTime = runCatching { DateTime.parse(rawDayEndTime).millis }.getOrNull() ?: return@forEach
            // Example: day end at 20:00 and now at 18:30 gives 5,400,000 ms; times already passed
            // are skipped.
            val delayMillis = dayEndTime - now.millis
            if (delayMillis <= 0L) return@forEach

            val request = OneTimeWorkRequestBuilder<StreaksWidgetWorker>()
                .setConstraints(networkConstraints())
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(StreaksWidgetWorker.bypassFreshnessInputData())
                .addTag("streaks_widget_timeline_")
                .build()

            // A null status becomes empty, so such entries share one name; with KEEP, a later
            // entry with the same status is dropped while the earlier one waits, even if its time
            // differs.
            val widgetStatus = timeline.widgetStatus.orEmpty()
            WorkManager.getInstance(context).enqueueUniqueWork(
                "streaks_widget_timeline_$widgetStatus",
                ExistingWorkPolicy.KEEP,
                request
            )
            Timber.tag("StreaksWidget").d(
                "Scheduled timeline refresh for %s in %dms",
                widgetStatus,
                delayMillis
            )
        }
    }

    fun cancelAll(context: Context) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork("streaks_widget_periodic")
        workManager.cancelUniqueWork("streaks_widget_refresh")
        workManager.cancelUniqueWork("streaks_widget_set")
        workManager.cancelAllWorkByTag("streaks_widget_timeline_")
    }

    /**
     * Jobs wait until the device has a connected network before running.
     */
    private fun networkConstraints() = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
