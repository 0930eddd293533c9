/*
 * Rebuilds reminder alarms when its broadcast arrives; the log calls it the reboot broadcast.
 * Weekly alarms stored in IUserPrefs are first cancelled. Then, if notifications are enabled, they
 * are set again as repeating RTC_WAKEUP alarms whose PendingIntent targets NotificationPublisher
 * with no extras, and that receiver hands off to NotificationPublisherWorker. The single
 * initial-assessment alarm instead carries a prebuilt Notification under
 * NotificationPublisher.EXTRA_NOTIFICATION, and NotificationPublisher posts it directly.
 * Cancelling works only because each weekly PendingIntent is rebuilt with the same request code
 * from generateIdForBabyWeekly and the same intent.
 */
package com.cyvafen.reminders.notifications

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.cyvafen.appkinedu.R
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.reminder.RecurringAlarm
import com.cyvafen.model.initialassessment.Alarm
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationScheduler : Hilt_NotificationScheduler() {

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var navigation: INavigator


    /**
     * Cancels each stored weekly alarm, then reschedules them and the initial-assessment reminder
     * only if notifications are enabled (AlarmManager alarms do not survive a restart). goAsync keeps the broadcast alive until finish(), which the finally block reaches even after
     * an error.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Timber.i("Received reboot broadcast")

        if (context == null) return

        // goAsync keeps the process alive for the launched coroutine after onReceive returns, but
        // only up to the system's broadcast time limit.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val am =
                    context.getSystemService(Service.ALARM_SERVICE) as AlarmManager
                // Every stored alarm is cancelled first, so if notifications are disabled, this
                // broadcast leaves no weekly alarms set.
                val alarms = userPrefs.getDailyReminderAlarms()

                alarms.forEach {
                    // Rebuilding the PendingIntent with the same request code and an extra-free
                    // intent gives one equal to the scheduled alarm's, which is what am.cancel
                    // matches.
                    createAlertPendingIntent(
                        context,
                        generateIdForBabyWeekly(it.babyId, it.dayOfWeek)
                    )?.let { pendingIntent ->
                        am.cancel(pendingIntent)
                    }
                }

                if (userPrefsV2.getNotificationsEnabled()) {
                    userPrefs.getDailyReminderAlarms().forEach {
                        scheduleNotificationForRecurringAlarm(context, it)
                    }
                    userPrefs.getInitialAssessmentAlarm()?.let {
                        scheduleNotificationForIAAlarm(context, it)
                    }
                }
            } catch (e: Exception) {
                // An exception stops the rest of the rescheduling, and alarms already set stay in
                // place.
                Timber.e(e, "Error in NotificationScheduler")
            } finally {
                pendingResult.finish()
            }
        }
    }

    /**
     * Places the first firing on the target weekday within the current calendar week and moves it
     * a week later if that moment has passed. For example, on Wednesday at 10:00 an alarm for
     * Monday 09:00 first lands on this week's Monday, which is past, so it moves to next Monday at
     * 09:00.
     */
    private fun scheduleNotificationForRecurringAlarm(context: Context, alarm: RecurringAlarm) {
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, alarm.hourOfDay)
            set(Calendar.MINUTE, alarm.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.DAY_OF_WEEK, getDayOfWeek(alarm.dayOfWeek))
            if (timeInMillis < System.currentTimeMillis()) {
                add(Calendar.DAY_OF_YEAR, 7)
            }
        }
        // A week is 604,800,000 ms. From API 19 on, setRepeating is inexact, so weekly firings may
        // be delayed by system batching.
        val week = 7 * 24 * 60 * 60 * 1000L
        Timber.i("Scheduling first recurring alarm at: ${calendar.timeInMillis} repeating weekly.")
        // A null PendingIntent means its creation threw and was logged; that alarm is then
        // skipped.
        createAlertPendingIntent(context, generateIdForBabyWeekly(alarm.babyId, alarm.dayOfWeek))?.let {
            val alarmManager =
                context.getSystemService(Service.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                week,
                it
            )
        }
    }

    /**
     * The intent has no extras, so NotificationPublisher takes its worker path. Only the request
     * code tells one baby-and-day alarm from another.
     */
    private fun createAlertPendingIntent(
        context: Context,
        requestCode: Int
    ): PendingIntent? {
        return try {
            val intent = Intent(
                context,
                NotificationPublisher::class.java
            )
            PendingIntent.getBroadcast(
                context, requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE  or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    // Maps a Monday-first day index (Monday = 0 ... Sunday = 6) to Calendar.DAY_OF_WEEK
    private fun getDayOfWeek(day: Int): Int {
        return when (day) {
            0 -> Calendar.MONDAY
            1 -> Calendar.TUESDAY
            2 -> Calendar.WEDNESDAY
            3 -> Calendar.THURSDAY
            4 -> Calendar.FRIDAY
            5 -> Calendar.SATURDAY
            6 -> Calendar.SUNDAY
            else -> {
                // An out-of-range index is logged and treated as Monday, so the alarm is still
                // scheduled.
                Timber.e("Invalid day index: $day")
                Calendar.MONDAY
            }
        }
    }

    /**
     * Only a future time is scheduled; a stored alarm that has already passed returns without
     * setting anything. The Notification is built now, so its text uses the user and baby names
     * stored at scheduling time, not at firing time.
     */
    private fun scheduleNotificationForIAAlarm(context: Context, alarm: Alarm) {
        try {
            val alarmDateAndTime: Long = alarm.timeInMillis

            if (alarmDateAndTime < System.currentTimeMillis()) return

            Timber.i("Scheduling IA alarm at: $alarmDateAndTime")
            createIANotificationChannel(context)

            val notification: Notification = createIANotification(context)
            // With a fixed request code, AlarmManager.set receives an equal PendingIntent each
            // time, so a new IA schedule replaces any earlier one.
            val alarmPendingIntent = createIAPendingIntent(context, notification, IA_REMINDER_NOTIFICATION_ID)
            if (alarmPendingIntent != null) {
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
                    AlarmManager.RTC_WAKEUP,
                    alarmDateAndTime,
                    alarmPendingIntent
                )
            }
        } catch (exception: Exception) {
            Timber.tag("NotificationScheduler").e("$alarm $exception")
        }
    }

    @SuppressLint("NewApi")
    private fun createIANotification(context: Context): Notification {
        val launchIntent = PendingIntent.getActivity(
            context,
            0,
            navigation.openApp(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The word passed for the pronto_pronta tag depends on the user's gender, with female
        // giving "pronta". The baby's gender is passed separately to setGender.
        val gender = if (userPrefsV2.getUserGender() == Gender.FEMALE) "pronta" else "pronto"

        val content = TextFormatter.from(
            context,
            context.getString(R.string.ia_notification_content, userPrefsV2.getUserName(), babyPrefs.babyName)
        )
            .setGender(babyPrefs.babyGender)
            .addCustomTag("pronto_pronta", gender)
            .format()

        // Channel id must equal the one created in createIANotificationChannel.
        return NotificationCompat.Builder(context, IA_CHANNEL_REMINDER_ID)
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
            .build()
    }

    /**
     * Extras are ignored when PendingIntents are compared, so FLAG_UPDATE_CURRENT is what replaces
     * the stored Notification with the newly built one.
     */
    private fun createIAPendingIntent(context: Context, notification: Notification, alarmId: Int): PendingIntent? {
        return try {
            val notificationIntent = Intent(context, NotificationPublisher::class.java)
            // NotificationPublisher posts a notification it finds under this key.
            notificationIntent.putExtra(NotificationPublisher.EXTRA_NOTIFICATION, notification)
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
     * Calling this again with the same id keeps a single channel and updates its name and
     * description.
     */
    @SuppressLint("NewApi")
    private fun createIANotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        val name: CharSequence = context.getString(com.cyvafen.utilitiesandroid.R.string.daily_reminders_cyvafen_main_channel_name)
        val channel = NotificationChannel(IA_CHANNEL_REMINDER_ID, name, NotificationManager.IMPORTANCE_HIGH)
        channel.description = context.getString(com.cyvafen.utilitiesandroid.R.string.daily_reminders_cyvafen_main_channel_description)
        channel.enableLights(true)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * E.g. babyId 12 with day index 3 gives request code 87.
     */
    private fun generateIdForBabyWeekly(
        babyId: Int,
        dayOfWeek: Int
    ): Int = babyId * 7 + dayOfWeek

    companion object {
        private const val IA_CHANNEL_REMINDER_ID = "cyvafen.main.reminder.channel"
        /**
         * Used only as the IA alarm's PendingIntent request code; NotificationPublisher posts the
         * IA notification with id 0.
         */
        private const val IA_REMINDER_NOTIFICATION_ID = 34
    }
}
