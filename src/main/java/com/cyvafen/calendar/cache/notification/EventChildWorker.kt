/*
 * Background worker that takes an event id from its input data and loads the stored event. It
 * posts the event's countdown notification once and saves that fact through the repository. It
 * then suspends until just before the start time and switches the notification to its started
 * state. The result is failure only when no event is found; otherwise it succeeds after the wait,
 * or at once when the start is already near or past.
 */
package com.cyvafen.calendar.cache.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import kotlinx.coroutines.delay
import org.joda.time.DateTime

internal class EventChildWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val localEventsRepository: LocalEventsRepository,
    private val navigator: INavigator,
    private val userPrefsV2: IUserPrefsV2,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val eventId = inputData.getString("event_id") ?: ""
        val event = getEventById(eventId) ?: return Result.failure()
        val eventStartDateMillis = DateTime(event.startDate).millis
        if (!event.notificationHasBeenShown) {
            EventNotificationHelper.showEventNotification(
                appContext,
                event,
                eventStartDateMillis,
                navigator,
                userPrefsV2,
            )
            // Saving the flag means a repeated run skips reposting but still waits and applies the
            // started state.
            event.notificationHasBeenShown = true
            localEventsRepository.updateEvent(event)
        }
        waitForEventToStart(eventStartDateMillis, event)
        return Result.success()
    }

    private suspend fun getEventById(id: String): LocalEvent? {
        return localEventsRepository.getEventById(id)
    }

    // Waits until one second before the event starts, then switches the notification to its started state.
    private suspend fun waitForEventToStart(eventStartTime: Long, event: LocalEvent) {
        // Example: a start of 10:00:00.000 and an adjusted now of 09:59:50.000 give 10000 - 1000 =
        // 9000 ms of delay; within a second of the start or after it, time is not positive and the
        // notification is left unchanged.
        val time = eventStartTime - 1000 - DateTime().currentRealDateTime(userPrefsV2.getDeviceTimeZoneDifference()).millis
        if (time > 0) {
            delay(time)
            EventNotificationHelper.updateEventStarted(appContext, event, navigator)
        }
    }

    companion object
}
