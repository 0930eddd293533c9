/*
 * Re-enqueues itself one minute after each run while notifications are enabled. Each run loads
 * today's local events and deletes the ones that have already ended. For every event that starts
 * within five minutes and has no notification shown yet, it enqueues an EventChildWorker and sets
 * an AlarmManagerBackup alarm. EventAlarmReceiver shares the notificationHasBeenShown flag through
 * the same repository.
 */
package com.cyvafen.calendar.cache.notification

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime
import timber.log.Timber

@HiltWorker
class CalendarEventWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val params: WorkerParameters,
    private val localEventsRepository: LocalEventsRepository,
    private val userPrefsV2: IUserPrefsV2,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Returning before callAgainAndWait means no follow-up run is enqueued, so the one-minute
        // chain stops once notifications are turned off.
        if (!userPrefsV2.notificationsEnabled) return Result.success()

        // This adjusted time is used for the query date, the finished-event check and the start
        // window.
        val now = DateTime().currentRealDateTime(userPrefsV2.deviceTimeZoneDifference)
        Timber.v("Events for today: $now")

        val todaysEvents = localEventsRepository.getEventsFromDate(
            date = now.toString("yyyy-MM-dd")
        ).catch { e ->
            Timber.tag("getEventsFromDate").e(e)
            // A failing query is logged and treated as an empty day, so that run deletes and
            // notifies nothing but still reschedules itself.
            emit(emptyList())
        }.first()

        //delete events that have already finished
        deleteFinishedEvents(todaysEvents, now)

        val eventToShow = todaysEvents.filter {
            dateIsInNextMinute(now, DateTime(it.startDate)) && !it.notificationHasBeenShown
        }

        if(eventToShow.isNotEmpty()) {
            eventToShow.forEach { event ->
                // Schedule child worker for background processing
                val eventWorkLop = OneTimeWorkRequestBuilder<EventChildWorker>()
                    .addTag(event.id)
                    .setInputData(
                        workDataOf(
                            "event_id" to event.id,
                        )
                    )
                    .build()

                // KEEP with the event id as the unique name means a later run that still sees the
                // event inside the window adds no second child while one with that id is pending
                // or running.
                WorkManager.getInstance(appContext).enqueueUniqueWork(
                    event.id,
                    ExistingWorkPolicy.KEEP,
                    eventWorkLop
                )

                // Schedule AlarmManager backup
                val eventStartTime = org.joda.time.DateTime(event.startDate).millis
                AlarmManagerBackup.scheduleEventAlarm(appContext, event.id, eventStartTime)
            }
        }

        callAgainAndWait()

        return Result.success()
    }

    private suspend fun deleteFinishedEvents(eventsList: List<LocalEvent>, now: DateTime) {
        val finishedEvents = eventsList.filter { event ->
            val eventEndDate = DateTime(event.endDate)
            // The comparison is strict, so an event ending exactly at now is kept.
            eventEndDate.millis < now.millis
        }

        // Each removal has its own try, so one failure is logged and the remaining events are
        // still removed.
        finishedEvents.forEach { event ->
            try {
                localEventsRepository.removeEvent(event.id)
                Timber.d("Deleted finished event: ${event.id} - ${event.title}")
            } catch (e: Exception) {
                Timber.e(e, "Error deleting finished event: ${event.id}")
            }
        }
    }

    // checks if event start date is between the current time and 5 min
    private fun dateIsInNextMinute(now: DateTime, startDate: DateTime): Boolean {
        // With now at 10:00:00, a start at 10:04:30 gives 270000 ms, which is within 300000, so it
        // qualifies. A start at 10:05:00 qualifies at exactly 300000. A start at 10:00:00 fails
        // isFuture.
        val isFuture = startDate.millis > now.millis
        val differenceInMillis = startDate.millis - now.millis
        val fiveMinutesInMillis = 5 * 60 * 1000L

        return isFuture && (differenceInMillis <= fiveMinutesInMillis)
    }

    private fun callAgainAndWait() {
        val request = OneTimeWorkRequestBuilder<CalendarEventWorker>()
            .addTag("calendar_event_worker")
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build()

        // REPLACE under the fixed name keeps a single pending follow-up request, delayed one
        // minute.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "calendar_event_worker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    companion object
}
