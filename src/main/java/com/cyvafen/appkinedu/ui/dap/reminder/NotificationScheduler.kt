/*
 * Schedules the initial-assessment reminder when a broadcast arrives. On a background coroutine it
 * checks that notifications are enabled and reads the stored Alarm. If the alarm time is still
 * ahead, it builds the whole Notification at once and wraps it in a broadcast PendingIntent aimed
 * at NotificationPublisher, so the publisher only has to post it when AlarmManager fires. The
 * companion's channel id links the channel created here to the builder, and the notification id is
 * reused as the PendingIntent request code. Failures inside the coroutine are caught and logged.
 */
package com.cyvafen.appkinedu.ui.dap.reminder

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import com.cyvafen.appkinedu.R
import com.cyvafen.data.IUserPrefs
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.initialassessment.Alarm
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.TextFormatter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class NotificationScheduler : Hilt_NotificationScheduler() {
    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var userPrefsV2: UserPrefsV2

    @Inject
    lateinit var babyPrefs: BabyPrefs
    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt injects the three prefs fields during super.onReceive, so this call has to come
        // before any use of them.
        super.onReceive(context, intent)
        Timber.i("Received reboot broadcast-DapReminder")
        if (context == null) return

        // goAsync lets the work outlive onReceive's return; the finally block calls finish on
        // every path, otherwise the system keeps the broadcast open until it times out.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // With notifications turned off or no stored alarm, nothing is scheduled and
                // finish still runs.
                if (userPrefsV2.getNotificationsEnabled()) {
                    userPrefs.getInitialAssessmentAlarm()?.let {
                        scheduleNotificationForIAAlarm(context, it)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error in NotificationScheduler")
            } finally {
                pendingResult.finish()
            }
        }
    }

    private fun scheduleNotificationForIAAlarm(context: Context, alarm: Alarm) {
        try {

            val alarmDateAndTime: Long = alarm.timeInMillis

            // A past alarm is dropped rather than fired at once; a stored time one minute ago
            // schedules nothing.
            if (alarmDateAndTime < System.currentTimeMillis()) return

            Timber.i("Scheduling IA alarm at: $alarmDateAndTime")
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists adds no second channel, so this can run
                // on every broadcast.
                createNotificationChannel(context)
            }

            // Create the notification
            val notification: Notification = createIANotification(context)
            // Request code 34 with FLAG_UPDATE_CURRENT returns the same PendingIntent each time,
            // with its extras replaced by the new notification.
            val alarmPendingIntent = createAlertPendingIntent(context, notification, IA_REMINDER_NOTIFICATION_ID)
            // AlarmManager.set replaces an earlier alarm for an equal PendingIntent, so at most
            // one reminder is pending; RTC_WAKEUP measures wall-clock millis and wakes the device,
            // and set may deliver late on newer API levels.
            if (alarmPendingIntent != null) {
                // Schedule the notification
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
                    AlarmManager.RTC_WAKEUP,
                    alarmDateAndTime,
                    alarmPendingIntent
                )
            }

        } catch (exception: Exception) {
            // The log line includes the alarm's string form alongside the exception.
            Timber.tag("NotificationScheduler").e("$alarm $exception")
        }
    }

    /**
     * Formats the reminder text from the user's name and the baby's name through TextFormatter,
     * using the baby's gender and a custom tag picked from the user's gender. Tapping the
     * notification opens SplashActivity and cancels the notification.
     */
    @SuppressLint("NewApi")
    private fun createIANotification(context: Context): Notification {
        // Request code 0 with FLAG_IMMUTABLE, which API 31 and above require for every
        // PendingIntent.
        val launchIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Any gender value other than FEMALE takes the second literal.
        val gender = if (userPrefsV2.getUserGender() == Gender.FEMALE) "pronta" else "pronto"

        val content = TextFormatter.from(
            context,
            context.getString(R.string.ia_notification_content, userPrefsV2.getUserName(), babyPrefs.babyName)
        )
            .setGender(babyPrefs.babyGender)
            .addCustomTag("pronto_pronta", gender)
            .format()


        // Uses the same channel id as createNotificationChannel; on API 26 and above a
        // notification posted to a channel that does not exist is not shown.
        val notificationBuilder = NotificationCompat.Builder(context, IA_CHANNEL_REMINDER_ID)
            .setContentTitle(context.getString(R.string.ia_notification_title))
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    com.cyvafen.utilitiesandroid.R.drawable.notification_icon
                )
            )
            .setContentIntent(launchIntent)
            .setSmallIcon(
                IconCompat.createWithBitmap(
                    (ContextCompat.getDrawable(
                        context,
                        com.cyvafen.utilitiesandroid.R.drawable.notification_small_icon
                    ) as BitmapDrawable).bitmap
                )
            )

        return notificationBuilder.build()
    }

    /**
     * Wraps the notification in an explicit broadcast to NotificationPublisher. Returns null on
     * failure, so the caller skips AlarmManager.
     */
    private fun createAlertPendingIntent(context: Context, notification: Notification, alarmId: Int): PendingIntent? {
        return try {
            val notificationIntent = Intent(context, NotificationPublisher::class.java)
            // This key has to match the one NotificationPublisher reads back.
            notificationIntent.putExtra("Notification_v2", notification)
            PendingIntent.getBroadcast(
                context,
                alarmId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    /**
     * Later calls with the same id can update the name and description, but lights and vibration
     * stay as first created.
     */
    @SuppressLint("NewApi")
    private fun createNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        val name: CharSequence = context.getString(com.cyvafen.utilitiesandroid.R.string.daily_reminders_cyvafen_main_channel_name)
        val description = context.getString(com.cyvafen.utilitiesandroid.R.string.daily_reminders_cyvafen_main_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(IA_CHANNEL_REMINDER_ID, name, importance)
        channel.description = description
        channel.enableLights(true)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * Shared by the channel and the builder; changing it creates a separate channel.
         */
        private const val IA_CHANNEL_REMINDER_ID = "cyvafen.main.reminder.channel"
        /**
         * Used only as the PendingIntent request code; the publisher posts with id 0.
         */
        private const val IA_REMINDER_NOTIFICATION_ID = 34
    }
}
