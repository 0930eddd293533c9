/*
 * Re-renders the calendar widget after a delay and then schedules the next delayed run.
 * scheduleNextExpiry enqueues one named one-shot job that waits until a given end time. When that
 * job fires, doWork updates all widget instances. It then reads the cached event list from the
 * first instance's Glance state, picks the earliest end time still in the future and calls
 * scheduleNextExpiry again, so each run sets up the one after it.
 */
package com.cyvafen.widgets.calendar.worker

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyvafen.widgets.calendar.CalendarWidget
import com.cyvafen.widgets.calendar.data.CalendarWidgetKeys
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Re-renders the [CalendarWidget] when an event expires.
 *
 * This worker is scheduled as a one-shot job with an initial delay up to the next
 * event's endTime. When it fires, all widget instances are updated so the finished
 * event disappears, and the next expiry is scheduled from the cached events.
 */
class CalendarRenderWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Returns success when there are no instances, or after rendering and scheduling. Any other
     * exception returns retry, so WorkManager runs the job again with backoff.
     */
    override suspend fun doWork(): Result {
        try {
            val glanceManager = GlanceAppWidgetManager(context)
            val glanceIds = glanceManager.getGlanceIds(CalendarWidget::class.java)

            // With no placed widgets nothing is rendered and no next job is scheduled, so the
            // chain stops until scheduleNextExpiry is called again.
            if (glanceIds.isEmpty()) {
                Timber.d("No active CalendarWidget instances, skipping re-render")
                return Result.success()
            }

            Timber.d("Re-rendering ${glanceIds.size} CalendarWidget instance(s) after event expiry")

            val widget = CalendarWidget()
            // updateAll recomposes every instance of this widget class. The id list above serves
            // only the empty check, the log and the choice of cache to read.
            widget.updateAll(context)

            // After re-rendering, schedule the next render job for the next event
            scheduleNextFromCache(glanceIds.first())

            return Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to re-render CalendarWidget")
            return Result.retry()
        }
    }

    /**
     * Failures here are logged and swallowed, so a missing or unreadable cache does not turn a
     * successful render into a retry.
     */
    private suspend fun scheduleNextFromCache(glanceId: GlanceId) {
        try {
            // Only the first instance's stored state is read, so the next expiry is taken from
            // that instance's cached events.
            val prefs = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
            val json = prefs[CalendarWidgetKeys.EVENTS]
            // A null result from deserialization ends scheduling here without writing the log
            // below.
            val response = CalendarWidgetStateHelper.deserializeEvents(json) ?: return

            // End times that fail to parse are dropped, and so are past ones. For example, end
            // times of now-5 min, now+10 min and now+40 min give now+10 min.
            val nextExpiry = response.events.orEmpty()
                .mapNotNull { event ->
                    CalendarWidgetStateHelper.parseEventDateTime(event.endTime.orEmpty())?.time
                }
                .filter { it > System.currentTimeMillis() }
                .minOrNull()

            if (nextExpiry != null) {
                scheduleNextExpiry(context, nextExpiry)
            } else {
                Timber.d("No more future event expiries to schedule")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Failed to schedule next expiry from cache")
        }
    }

    companion object {
        private const val WORK_NAME = "calendar_render_next_expiry"

        /**
         * Schedules a render job to fire at [expiryTimeMillis].
         * If another render is already scheduled, it is replaced.
         */
        fun scheduleNextExpiry(context: Context, expiryTimeMillis: Long) {
            val now = System.currentTimeMillis()
            val delay = expiryTimeMillis - now
            // A zero or negative delay means the time has passed. Nothing is enqueued, and any
            // pending job under the same name stays as it was.
            if (delay <= 0) {
                Timber.d("Next expiry is already in the past, skipping render job")
                return
            }

            val request = OneTimeWorkRequest.Builder(CalendarRenderWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

            // One unique name with REPLACE keeps at most one pending render job: each new call
            // cancels the earlier request and enqueues this one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    request
                )

            // Integer division gives whole seconds, so a delay of 90,500 ms logs as 90s.
            Timber.d("Render job scheduled in ${delay / 1000}s")
        }
    }
}
