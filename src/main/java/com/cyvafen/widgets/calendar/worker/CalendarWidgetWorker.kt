package com.cyvafen.widgets.calendar.worker

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Constraints
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.widgets.calendar.CalendarWidget
import com.cyvafen.widgets.calendar.data.CalendarWidgetKeys
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import com.cyvafen.widgets.calendar.data.repository.ICalendarWidgetRepository
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * CoroutineWorker that fetches calendar events from the API and distributes
 * them to all active [CalendarWidget] instances via Glance's
 * [updateAppWidgetState], then notifies the Glance system to recompose
 * the widget UI via [CalendarWidget.updateAll].
 *
 * The [CalendarRenderWorker] is scheduled to handle re-renders after the next
 * event end time.
 * May be retried via [Result.retry][androidx.work.ListenableWorker.Result.retry]
 * when reading widget instances, fetching events or writing widget state fails.
 *
 * @param context           Used to retrieve [GlanceId] lists and update widget state.
 * @param workerParams      Standard WorkManager worker parameters.
 * @param repository        Provides access to calendar event data.
 * @param userPrefs         Access to the user's preferred language.
 */
@HiltWorker
class CalendarWidgetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: ICalendarWidgetRepository,
    private val userPrefs: IUserPrefsV2
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Step 1: discover active widget instances
        val glanceIds = try {
            GlanceAppWidgetManager(context).getGlanceIds(CalendarWidget::class.java)
        } catch (e: CancellationException) {
            // Catching Exception would also catch coroutine cancellation, so it is rethrown first
            // to let WorkManager stop the worker. The same pattern guards every catch below.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to retrieve GlanceIds")
            return Result.retry()
        }

        if (glanceIds.isEmpty()) {
            Timber.d("No active CalendarWidget instances found, skipping update")
            // With no widget placed, neither the API call nor the render scheduling happens. The
            // next refresh request starts over.
            return Result.success()
        }

        Timber.d("Found ${glanceIds.size} active CalendarWidget instance(s)")

        // Read the last fetch date from the first widget instance to check cache validity.
        // If we cannot read the state (widget state unavailable), treat it as a cache miss.
        val lastFetchDate = try {
            // Only the first instance is checked. This relies on every path below writing the same
            // EVENTS and FETCH_DATE to all instances, which keeps them in step.
            getAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                glanceIds.first()
            )[CalendarWidgetKeys.FETCH_DATE]
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to read widget state, treating as cache miss")
            null
        }

        if (!CalendarWidgetStateHelper.isCacheValidForToday(lastFetchDate)) {
            Timber.d("Cache expired (last fetch: $lastFetchDate), calling API")
            return fetchAndUpdateWidget(glanceIds)
        }

        // Cache is valid for today — but we still need the widget states to be initialized.
        // If events were never stored (e.g. fresh widget just placed), force a re-fetch.
        Timber.d("Cache is valid for today ($lastFetchDate), skipping API call")
        return try {
            val currentLanguage = userPrefs.getLanguage()
                .takeIf { it.isNotBlank() }
                ?: Locale.getDefault().language

            // Propagate the cached events and fetch date to any GlanceId whose state
            // is still empty (newly placed widget with no prior data).
            val cachedEvents = try {
                // Events are taken from the same first instance whose date passed the check, so
                // the copies made below match that date.
                getAppWidgetState(
                    context,
                    PreferencesGlanceStateDefinition,
                    glanceIds.first()
                )[CalendarWidgetKeys.EVENTS]
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Failed to read cached events for propagation")
                null
            }

            if (cachedEvents == null) {
                // State is genuinely uninitialized despite a valid date — force API call
                Timber.w("Cache date valid but EVENTS missing — forcing re-fetch")
                return fetchAndUpdateWidget(glanceIds)
            }

            for (glanceId in glanceIds) {
                // Instances that already hold events keep their own data here. Only the language
                // is overwritten, so a changed preference shows up without an API call.
                updateAppWidgetState(context, glanceId) { prefs ->
                    // Always update the language in case the user changed their preference
                    prefs[CalendarWidgetKeys.LANGUAGE] = currentLanguage
                    // Ensure this instance has the current cached data
                    if (prefs[CalendarWidgetKeys.EVENTS] == null) {
                        prefs[CalendarWidgetKeys.EVENTS] = cachedEvents
                        prefs[CalendarWidgetKeys.FETCH_DATE] =
                            lastFetchDate ?: CalendarWidgetStateHelper.todayDateString()
                    }
                }
            }

            // Recomposition runs even when no state changed, so an updated language is rendered
            // right away.
            CalendarWidget().updateAll(context)
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to update widget on cache-valid path")
            // A failure after some instances were written leaves them partly updated. The retry
            // reruns the whole method, and those writes are repeated with the same values.
            Result.retry()
        }
    }

    /**
     * Fetches calendar events from the repository and writes them to every active
     * [CalendarWidget] instance via [updateAppWidgetState], then triggers a
     * Glance re-composition via [CalendarWidget.updateAll].
     *
     * Each failure mode (empty flow, fetch error, widget state write) is logged
     * independently.
     *
     * @param glanceIds Active [GlanceId]s of [CalendarWidget] instances to update.
     * @return [Result.success] on completion, or [Result.retry] on any failure.
     */
    private suspend fun fetchAndUpdateWidget(glanceIds: List<GlanceId>): Result {
        return try {
            // Only the first emission is used. Later emissions, for example a refresh after a
            // cached value, are ignored by this run.
            val calendarResult = repository.getCalendarEvents().firstOrNull()

            if (calendarResult == null) {
                Timber.e("Repository returned an empty Flow — no events to display")
                return Result.retry()
            }

            val exception = calendarResult.exceptionOrNull()
            if (exception != null) {
                Timber.e(exception, "Failed to fetch calendar events")
                return Result.retry()
            }

            // This cannot throw, because the failure case has already returned above.
            val calendarResponse = calendarResult.getOrThrow()

            // Serialize events and today's date once, outside the per-instance loop
            val eventsJson = CalendarWidgetStateHelper.serializeEvents(calendarResponse)
            val todayStr = CalendarWidgetStateHelper.todayDateString()

            // Read the user's preferred language; fall back to device locale if blank
            val userLanguage = userPrefs.getLanguage()
                .takeIf { it.isNotBlank() }
                ?: Locale.getDefault().language

            // Writes happen one instance at a time. If one fails, earlier instances keep the new
            // data, and the retry refetches and rewrites them all.
            try {
                for (glanceId in glanceIds) {
                    updateAppWidgetState(context, glanceId) { prefs ->
                        prefs[CalendarWidgetKeys.EVENTS] = eventsJson
                        prefs[CalendarWidgetKeys.FETCH_DATE] = todayStr
                        prefs[CalendarWidgetKeys.LANGUAGE] = userLanguage
                    }
                }
                // This sits inside the try, so a failed recomposition also leads to a retry and
                // not to a render schedule.
                CalendarWidget().updateAll(context)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Failed to write state for a widget instance, will retry")
                return Result.retry()
            }

            // Schedule the re-render for the earliest end time still in the future
            // among the freshly fetched events.
            val latestEnd = (calendarResponse.events ?: emptyList())
                .mapNotNull { event ->
                    CalendarWidgetStateHelper
                        .parseEventDateTime(event.endTime.orEmpty())
                        ?.time
                }
                .filter { it > System.currentTimeMillis() }
                .minOrNull()
            // The value is the earliest future end time, not the latest. For example, at 10:15
            // with ends at 10:00, 11:30 and 14:00, the render is scheduled for 11:30. Ends in the
            // past, and ends for which parseEventDateTime gives null, are dropped. If none remain,
            // nothing is scheduled.
            if (latestEnd != null) {
                CalendarRenderWorker.scheduleNextExpiry(context, latestEnd)
            }

            Timber.d("Widget updated with ${calendarResponse.events?.size ?: 0} event(s) for $todayStr")
            Result.success()
        } catch (e: CancellationException) {
            throw e  // Never swallow coroutine cancellation
        } catch (e: Exception) {
            Timber.e(e, "Unexpected exception during CalendarWidget update")
            Result.retry()
        }
    }

    companion object {

        /**
         * Enqueues an immediate one-time calendar widget refresh that requires
         * a network connection. An already pending refresh is kept.
         */
        fun scheduleImmediateRefresh(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val oneTimeRequest = OneTimeWorkRequest.Builder(CalendarWidgetWorker::class.java)
                .setConstraints(constraints)
                .build()

            // Because of KEEP, a call made while a request with this name is still pending or
            // running is dropped. It does not queue a second refresh.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "calendar_widget_immediate_refresh",
                    ExistingWorkPolicy.KEEP,
                    oneTimeRequest
                )

            Timber.d("Immediate refresh enqueued")
        }
    }
}
