package com.cyvafen.reminders.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.dap.reminder.RecurringAlarm
import com.cyvafen.navigation.INavigator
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
     * Cancels each stored weekly alarm, then reschedules them only if notifications are enabled.
     * goAsync keeps the broadcast alive until finish(), which the finally block reaches even after
     * an error.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Timber.i("Received reboot broadcast")

        if (context == null) return

        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val am =
                    context.getSystemService(Service.ALARM_SERVICE) as AlarmManager
                val alarms = userPrefs.getDailyReminderAlarms()

                // Cancel only hits an alarm whose PendingIntent has the same request code and
                // intent as when it was scheduled.
                alarms.forEach {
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
                }
            } catch (e: Exception) {
                Timber.e(e, "Error in NotificationScheduler")
            } finally {
                pendingResult.finish()
            }
        }
    }

    private fun scheduleNotificationForRecurringAlarm(context: Context, alarm: RecurringAlarm) {
        // Setting DAY_OF_WEEK stays within the current week. If that moment has passed, the first
        // alarm moves a week ahead, e.g. Monday 9:00 set on Tuesday fires next Monday.
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, alarm.hourOfDay)
            set(Calendar.MINUTE, alarm.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.DAY_OF_WEEK, getDayOfWeek(alarm.dayOfWeek))
            if (timeInMillis < System.currentTimeMillis()) {
                add(Calendar.DAY_OF_YEAR, 7)
            }
        }
        // 604,800,000 ms.
        val week = 7 * 24 * 60 * 60 * 1000L
        Timber.i("Scheduling first recurring alarm at: ${calendar.timeInMillis} repeating weekly.")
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

    private fun createAlertPendingIntent(
        context: Context,
        requestCode: Int
    ): PendingIntent? {
        // Returns null if creation throws; callers then skip cancelling or scheduling that alarm.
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
            0 -> 2
            1 -> 3
            2 -> 4
            3 -> 5
            4 -> 6
            5 -> 7
            6 -> 1
            else -> {
                Timber.e("Invalid day index: $day")
                2
            }
        }
    }

    /**
     * E.g. babyId 12 with day index 3 gives request code 36.
     */
    private fun generateIdForBabyWeekly(
        babyId: Int,
        dayOfWeek: Int
    ): Int = babyId * dayOfWeek
}
