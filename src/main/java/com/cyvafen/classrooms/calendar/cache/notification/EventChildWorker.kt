/*
 * A WorkManager worker that posts a countdown notification for one stored calendar event and then
 * rewrites it once the event begins. doWork loads the event by the id in its input data and calls
 * showNotification. showNotification creates a per-event channel, posts a chronometer notification
 * aimed at the start time, and then suspends in waitForEventToStart. When the delay ends,
 * updateEventHasStartedNotification changes the same builder and reposts it under the same
 * notification id, so it replaces the countdown. Only after both posts does doWork mark the event
 * as shown and save it.
 */
package com.cyvafen.classrooms.calendar.cache.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import kotlinx.coroutines.delay
import org.joda.time.DateTime

/**
 * The constructor takes repositories beyond Context and WorkerParameters, so WorkManager's default
 * reflective factory cannot build this worker; a custom WorkerFactory has to supply them.
 */
class EventChildWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val localEventsRepository: LocalEventsRepository,
    private val navigator: INavigator,
    private val userPrefsV2: IUserPrefsV2,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing key falls through to the lookup. A null result ends the work as failure before
        // any notification is posted.
        val eventId = inputData.getString("event_id") ?: ""
        val event = getEventById(eventId) ?: run {
            return Result.failure()
        }
        showNotification(event)
        // This runs only after the whole wait in showNotification. If the work is cancelled during
        // the delay, the flag is never saved.
        event.notificationHasBeenShown = true
        localEventsRepository.updateEvent(event)
        return Result.success()
    }

    private suspend fun getEventById(eventId: String): LocalEvent? {
        return localEventsRepository.getEventById(eventId)
    }

    private suspend fun showNotification(
        event: LocalEvent,
    ) {
        // The channel id is the event id, which the builder below also uses, so every event gets
        // its own channel.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(event)
        }
        // The conference address is percent-encoded into the query of a fixed redirect link, so
        // its own characters cannot break that URL.
        val conferenceUrl = "https://app.example/redirect?url=${Uri.encode(event.conferenceUrl ?: "")}"

        val openApp = navigator.openApp().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(conferenceUrl)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Both PendingIntents use request code 0, so intents for different events stay distinct
        // only through their differing data URIs; UPDATE_CURRENT refreshes the extras of a
        // matching one.
        val pendingIntentFlag =
            PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
        val notificationRequestCode =
            PendingIntent.getActivity(appContext, 0, openApp, pendingIntentFlag)

        val eventTimeRangeMillis = getEventTimeRange(event)
        val eventStartTimeMillis = eventTimeRangeMillis.first

        val notificationBuilder = NotificationCompat.Builder(appContext, event.id).run {
            // From API 24 the chronometer counts down to setWhen. For example, a start five
            // minutes away shows 05:00 ticking toward zero.
            if (SDK_INT >= Build.VERSION_CODES.N) {
                setChronometerCountDown(true)
                setUsesChronometer(true)
                setWhen(eventStartTimeMillis)
            }
            // Channels do not exist up to API 25, so high priority is what makes the notification
            // pop up there.
            if (SDK_INT <= Build.VERSION_CODES.N_MR1) {
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            setShowWhen(true)
            setContentTitle(event.title)
            // This keeps the later repost under the same id from sounding or vibrating again.
            setOnlyAlertOnce(true)
            setCategory(NotificationCompat.CATEGORY_ALARM)
            setLargeIcon(BitmapFactory.decodeResource(appContext.resources, NOTIFICATION_LARGE_ICON))
            setContentIntent(notificationRequestCode)
            addAction(
                NOTIFICATION_SMALL_ICON,
                ContextWrapper.wrap(appContext).getString(R.string.classrooms_notification_join_live_class),
                notificationRequestCode
            )
            // The drawable must be a bitmap resource, because the cast to BitmapDrawable fails for
            // vector or other drawables.
            if (SDK_INT >= Build.VERSION_CODES.M) {
                setSmallIcon(getSmallIcon())
            } else {
                setSmallIcon(NOTIFICATION_SMALL_ICON)
            }
            this
        }
        val notificationManager =
            ContextCompat.getSystemService(appContext, NotificationManager::class.java) as NotificationManager

        // The id comes from the event id's hash. The repost in updateEventHasStartedNotification
        // uses the same value, so it replaces this notification.
        notificationManager.notify(event.id.hashCode(), notificationBuilder.build())
        waitForEventToStart(eventStartTimeMillis, event, notificationBuilder, notificationManager)
    }

    private fun getEventTimeRange(event: LocalEvent): Pair<Long, Long> {
        val rangeStart = DateTime(event.startDate).millis
        val rangeEnd = DateTime(event.endDate).millis
        return rangeStart to rangeEnd
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getSmallIcon(): IconCompat {
        val drawable =
            ContextCompat.getDrawable(appContext, NOTIFICATION_SMALL_ICON) as BitmapDrawable

        return IconCompat.createWithBitmap(drawable.bitmap)
    }

    // Suspends until one second before the event starts, then switches the notification to its "live" form.
    private suspend fun waitForEventToStart(
        startDate: Long,
        event: LocalEvent,
        notificationBuilder: NotificationCompat.Builder,
        notificationManager: NotificationManager,
    ) {
        // Waking one second early lets the live form appear as the countdown reaches zero.
        val timeBeforeEventStarts = 1000L
        // The current time is adjusted by the stored time-zone difference. For example, a start
        // 600000 ms after the adjusted now gives a 599000 ms delay. If the start has already
        // passed, the delay is not positive and delay returns at once.
        val delayTime =
            (startDate - timeBeforeEventStarts - currentRealDateTime(
                DateTime(),
                userPrefsV2.deviceTimeZoneDifference
            ).millis)
        delay(delayTime)
        updateEventHasStartedNotification(event, notificationBuilder, notificationManager)
    }

    private fun updateEventHasStartedNotification(
        event: LocalEvent,
        notificationBuilder: NotificationCompat.Builder,
        notificationManager: NotificationManager,
    ) {
        val conferenceUrl = "https://app.example/redirect?url=${Uri.encode(event.conferenceUrl ?: "")}"
        // Unlike the countdown intent, this one is a plain VIEW intent that does not go through
        // the navigator, and it carries FLAG_IMMUTABLE only.
        val openApp =
            Intent(Intent.ACTION_VIEW, Uri.parse(conferenceUrl))
        val pendingIntentFlag =
            PendingIntent.FLAG_IMMUTABLE
        val notificationRequestCode =
            PendingIntent.getActivity(appContext, 0, openApp, pendingIntentFlag)
        // Stops the countdown so that no timer keeps running past the start.
        if (SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setChronometerCountDown(false)
            notificationBuilder.setUsesChronometer(false)
        }
        notificationBuilder.setShowWhen(false)
        notificationBuilder.setContentTitle(
            ContextWrapper.wrap(
                appContext
            ).getString(R.string.classrooms_notification_live_class)
        )
        // Shows the time range, for example 09:00-10:30, formatted in the default zone of
        // DateTime.
        notificationBuilder.setSubText(
            String.format(
                "%s-%s",
                DateTime(event.startDate).toString("HH:mm"),
                DateTime(event.endDate).toString("HH:mm")
            )
        )
        notificationBuilder.setContentText(event.title)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(event.title))
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(notificationRequestCode)
        // This removes the join action added in showNotification, so only the tap-to-join action
        // remains.
        notificationBuilder.clearActions()
        notificationBuilder.addAction(
            NOTIFICATION_SMALL_ICON,
            ContextWrapper.wrap(appContext).getString(R.string.classrooms_notification_tap_to_join),
            notificationRequestCode
        )
        notificationManager.notify(event.id.hashCode(), notificationBuilder.build())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(event: LocalEvent) {
        // If a channel with this id already exists, Android keeps its importance and other
        // settings and updates only the name and description.
        val notificationChannel = NotificationChannel(
            event.id,
            event.title,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = event.description
            enableLights(true)
            enableVibration(true)
        }
        val notificationManager =
            ContextCompat.getSystemService(appContext, NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    companion object {
        private val NOTIFICATION_SMALL_ICON = com.cyvafen.utilitiesandroid.R.drawable.notification_small_icon
        private val NOTIFICATION_LARGE_ICON = com.cyvafen.utilitiesandroid.R.drawable.notification_icon
    }
}
