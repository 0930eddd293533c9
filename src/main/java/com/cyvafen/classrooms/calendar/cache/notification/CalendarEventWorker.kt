package com.cyvafen.classrooms.calendar.cache.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Extra constructor parameters mean the default WorkManager factory cannot create this worker. A
 * custom factory must supply them.
 */
class CalendarEventWorker(
   private val appContext: Context,
   private val params: WorkerParameters,
   private val localEventsRepository: LocalEventsRepository,
   private val userPrefsV2: IUserPrefsV2,
) : CoroutineWorker(appContext, params) {

   companion object {
      private const val TAG = "calendar_event_worker"
   }

   override suspend fun doWork(): Result {
      // Returning here enqueues no follow-up run, so the per-minute chain stops.
      if (userPrefsV2.notificationsEnabled.not()) {
         return Result.success()
      }

      // if we don't need to send a notification there is no need to create a worker
      // if the event has been shown, there is no need to send the notification
      // if the event has not been shown and we need to send a notification, launch notification worker

      val deviceTime = DateTime()

      val currentRealDateTime =
         currentRealDateTime(deviceTime, userPrefsV2.deviceTimeZoneDifference)

      Timber.v("Events for today: $currentRealDateTime")
      // The date text matches the LIKE substring query on startDate. catch logs the error and goes
      // on with no events.
      val events = localEventsRepository.getEventsFromDate(
         currentRealDateTime.toString(
            "yyyy-MM-dd"
         )
      ).catch { exception ->
         Timber.tag("getEventsFromDate").e(exception)
         emit(emptyList())
      }

      events.take(1).collect { eventsList ->
         val eventsWithNotification = eventsList.filter {
            // If it is now 10:00:00, a start at 10:04:59 gives 299000 ms and qualifies. A start at
            // 10:05:01 does not.
            dateIsInNextMinute(currentRealDateTime, DateTime(it.startDate))
                    && !it.notificationHasBeenShown
         }

         eventsWithNotification.forEach {
            // KEEP keyed on the event id means repeated emissions do not queue a second
            // notification for a pending event.
            WorkManager.getInstance(appContext).enqueueUniqueWork(
               it.id,
               ExistingWorkPolicy.KEEP,
               OneTimeWorkRequestBuilder<EventChildWorker>()
                  .addTag(it.id)
                  .setInputData(
                     Data.Builder().apply {
                        putString("event_id", it.id)
                     }.build()
                  )
                  .build()
            )
         }

         // REPLACE keeps at most one pending run of this worker, due one minute later.
         callAgainAndWait()
      }

      return Result.success()
   }

   private fun dateIsInNextMinute(currentRealDateTime: DateTime, newDateTime: DateTime): Boolean {
      // The check is strict, so an event starting at this exact millisecond is excluded.
      val isInFuture = newDateTime.millis > currentRealDateTime.millis
      val duration = newDateTime.millis - currentRealDateTime.millis
      // five minutes expressed in millis = 300000
      return isInFuture && duration <= 300000
   }

   private fun callAgainAndWait() {
      WorkManager.getInstance(appContext).enqueueUniqueWork(
         TAG,
         ExistingWorkPolicy.REPLACE,
         OneTimeWorkRequestBuilder<CalendarEventWorker>()
            .addTag(TAG)
            .setInitialDelay(
               1,
               TimeUnit.MINUTES
            )
            .build()
      )
   }
}
