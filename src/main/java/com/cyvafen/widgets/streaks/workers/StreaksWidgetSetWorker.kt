/*
 * Posts the user's streak through the repository at most once per local calendar day as a
 * background job, then redraws every streaks Glance widget and passes any returned timelines to
 * StreaksWidgetUpdateScheduler for timed refreshes. The last-posted day stored in userPrefs is
 * shared state: it is written only on success and checked first, so repeat runs on the same day
 * succeed without a network call.
 */
package com.cyvafen.widgets.streaks.workers

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.widgets.streaks.StreaksGlanceAppWidget
import com.cyvafen.widgets.streaks.data.repository.IStreaksWidgetRepository
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class StreaksWidgetSetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: IStreaksWidgetRepository,
    private val userPrefs: IUserPrefsV2
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing or blank token ends the work as a failure, not a retry.
        if (userPrefs.getAccessToken().isNullOrBlank()) {
            Timber.tag("StreaksWidgetSet").d("No access token; skipping setStreak")
            return Result.failure()
        }

        // ISO yyyy-MM-dd text in the device's zone, compared as a plain string with the stored
        // day.
        val today = LocalDate.now().toString()
        if (userPrefs.getStreakWidgetLastPostedDay() == today) {
            Timber.tag("StreaksWidgetSet").d("setStreak already posted today; skipping")
            return Result.success()
        }

        // Stays retry if the flow completes without emitting anything.
        var result: Result = Result.retry()

        repository.setStreak().collect { payload ->
            payload.onFailure { error ->
                Timber.tag("StreaksWidgetSet").w(error, "setStreak failed")
                result = Result.retry()
                // Leaves only this emission's handler; later emissions still run, so the last one
                // decides the result.
                return@collect
            }.onSuccess {
                // Saved before the widget redraw, so the day counts as posted even if a later step
                // throws.
                userPrefs.setStreakWidgetLastPostedDay(today)
                StreaksGlanceAppWidget().updateAll(applicationContext)
                it?.streak?.timelinesUpdate?.let { timelines ->
                    StreaksWidgetUpdateScheduler.scheduleTimelineRefreshes(
                        context = applicationContext,
                        timelines = timelines,
                        now = DateTime.now()
                    )
                }
                result = Result.success()
            }
        }

        return result
    }

}
