/*
 * Builds and posts the two notifications for one calendar event, both under an int id taken from
 * the hash of the event id, so the second replaces the first. showEventNotification creates a
 * channel for the event on Android O and later, then posts a chronometer counting down to the
 * start time with a join action. updateEventStarted reposts under the same id with the chronometer
 * off, a start-end subtext and auto-cancel. It reuses the channel the first call created, since
 * both use the event id as the channel id. Both open the event's conference URL, passed encoded as
 * a query parameter of a redirect link.
 */
package com.cyvafen.calendar.cache.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.cyvafen.calendar.R.string
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.R.drawable
import org.joda.time.DateTime

internal object EventNotificationHelper {
    private val NOTIFICATION_LARGE_ICON = drawable.notification_icon
    private val NOTIFICATION_SMALL_ICON = drawable.notification_small_icon

    fun showEventNotification(
        context: Context,
        event: LocalEvent,
        eventStartTime: Long,
        navigator: INavigator,
        userPrefsV2: IUserPrefsV2,
    ) {
        // The channel id equals the event id, so each event gets its own channel, and the builder
        // below must pass the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(context, event)
        // A null conference URL becomes empty before encoding; Uri.encode escapes reserved
        // characters so the whole URL stays inside the url parameter.
        val openUrl = "https://app.example/redirect?url=${Uri.encode(event.conferenceUrl.orEmpty())}"
        val intent = navigator.openApp().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(openUrl)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent's extras, and
        // FLAG_IMMUTABLE stops receivers from altering the intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, event.id).apply {
            // With countdown on and setWhen set to the start, the chronometer shows the time left,
            // for example 05:00 five minutes before the event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setChronometerCountDown(true)
                setUsesChronometer(true)
                setWhen(eventStartTime)
            }
            // Before Android O the builder's priority decides how intrusive the notification is;
            // from O onward the channel's IMPORTANCE_HIGH applies instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            setShowWhen(true)
            setContentTitle(event.title)
            // Reposting under the same id later will not sound or vibrate again.
            setOnlyAlertOnce(true)
            setCategory(NotificationCompat.CATEGORY_ALARM)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, NOTIFICATION_LARGE_ICON))
            setContentIntent(pendingIntent)
            addAction(
                NOTIFICATION_SMALL_ICON,
                context.getString(string.calendar_notification_join_live_class),
                pendingIntent,
            )
            setSmallIcon(getSmallIcon(context))
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // updateEventStarted notifies with the same hash, which is what makes it replace this
        // notification rather than add a second one.
        notificationManager.notify(event.id.hashCode(), builder.build())
    }

    fun updateEventStarted(
        context: Context,
        event: LocalEvent,
        navigator: INavigator,
    ) {
        // Unlike showEventNotification, the intent here is a bare ACTION_VIEW rather than the
        // app's entry point from the navigator.
        val openUrl = "https://app.example/redirect?url=${Uri.encode(event.conferenceUrl.orEmpty())}"
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_VIEW, Uri.parse(openUrl)),
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(context, event.id).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Turning the chronometer off stops the countdown from continuing past the start.
                setChronometerCountDown(false)
                setUsesChronometer(false)
            }
            setShowWhen(false)
            setContentTitle(context.getString(string.calendar_notification_live_class))
            // Shows start and end in 24-hour form, for example 09:00-10:30, using the DateTime
            // default time zone.
            setSubText(
                String.format(
                    "%s-%s",
                    DateTime(event.startDate).toString("HH:mm"),
                    DateTime(event.endDate).toString("HH:mm"),
                ),
            )
            setContentText(event.title)
            setStyle(NotificationCompat.BigTextStyle().bigText(event.title))
            // Tapping the started notification dismisses it.
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, NOTIFICATION_LARGE_ICON))
            setSmallIcon(getSmallIcon(context))
            clearActions()
            addAction(
                NOTIFICATION_SMALL_ICON,
                context.getString(string.calendar_notification_tap_to_join),
                pendingIntent,
            )
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(event.id.hashCode(), builder.build())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context, event: LocalEvent) {
        val channel = NotificationChannel(
            event.id,
            event.title,
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            // Lights and vibration are fixed once the channel exists; creating it again with the
            // same id can only change its name and description.
            description = event.description
            enableLights(true)
            enableVibration(true)
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun getSmallIcon(context: Context): IconCompat {
        // The resource must be a bitmap drawable; any other drawable type fails this cast with an
        // exception.
        val bitmap = (ContextCompat.getDrawable(context, NOTIFICATION_SMALL_ICON) as BitmapDrawable).bitmap
        return IconCompat.createWithBitmap(bitmap)
    }
}
