package com.cyvafen.widgets.streaks.workers

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.widgets.streaks.StreaksGlanceAppWidget
import com.cyvafen.widgets.streaks.data.repository.IStreaksWidgetRepository
import org.joda.time.DateTime
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * [CoroutineWorker] for the streaks widget.
 *
 * Responsibilities:
 * 1. Guard against being called without an auth token — clears cache and exits early.
 * 2. Subscribe to [IStreaksWidgetRepository.fetchStreak] and handle every emission.
 * 3. After a successful fetch, schedule further widget refreshes for the
 *    [com.cyvafen.model.widget.StreakTimelineUpdate] entries the backend provided.
 *
 * Retry policy: [ListenableWorker.Result.retry] on any fetch error; [ListenableWorker.Result.failure]
 * when the user has no access token.
 */
@HiltWorker
class StreaksWidgetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: IStreaksWidgetRepository,
    private val userPrefs: IUserPrefsV2,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val token = userPrefs.getAccessToken()
        if (token.isNullOrBlank()) {
            Timber.tag("StreaksWidget").d("No access token; clearing streak cache")
            repository.clearCache()
            StreaksGlanceAppWidget().updateAll(applicationContext)
            // Failure rather than retry, so WorkManager does not reschedule this run.
            return Result.failure()
        }

        // Cheap freshness probe: skip the network round-trip if the cache was
        // updated within the last 5 minutes *and* it isn't a forced refresh.
        // Forced refreshes pass `bypass_freshness_gate=true` via [bypassFreshnessInputData].
        val bypassFreshness = inputData.getBoolean("bypass_freshness_gate", false)
        if (!bypassFreshness && repository.isCacheFreshWithin(300000L)) {
            Timber.tag("StreaksWidget").d("Cache is fresh; skipping network fetch")
            return Result.success()
        }

        // Stays retry if the flow completes without emitting.
        var resultSoFar: Result = Result.retry()
        // Every emission overwrites resultSoFar, so the last one decides the outcome: a late error
        // after a success still yields retry, and a late success clears an earlier error.
        repository.fetchStreak().collect { networkResult ->
            networkResult.exceptionOrNull()?.let { error ->
                Timber.tag("StreaksWidget").w(error, "Streak fetch failed")
                resultSoFar = Result.retry()
                // This only skips the rest of the current emission; collection goes on with the
                // next one.
                return@collect
            }

            val streak = networkResult.getOrNull()
            // Runs for any non-error emission, including one whose value is null, so the widget
            // re-renders from whatever the repository now holds.
            StreaksGlanceAppWidget().updateAll(applicationContext)

            streak?.streak?.timelinesUpdate?.let { timeline ->
                StreaksWidgetUpdateScheduler.scheduleTimelineRefreshes(
                    context = applicationContext,
                    timelines = timeline,
                    now = DateTime.now(),
                )
            }
            // Counts as success even when the streak or its timeline is null and nothing gets
            // scheduled.
            resultSoFar = Result.success()
        }
        return resultSoFar
    }

    companion object {
        /** Input data that makes the worker skip its freshness gate. */
        internal fun bypassFreshnessInputData(): Data =
            workDataOf("bypass_freshness_gate" to true)
    }
}
