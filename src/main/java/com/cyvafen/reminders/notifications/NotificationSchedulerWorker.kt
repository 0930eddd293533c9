/*
 * Re-arms reminder alarms on each run. It loads all reminders from the repository and cancels the
 * broadcast alarm for every reminder and weekday under both the current hashed request code and
 * the older summed one. It then sets one exact wakeup alarm per reminder and weekday at that
 * slot's next occurrence. Every alarm targets the same NotificationPublisher intent with no
 * extras, so the request code alone tells the alarms apart. Each alarm fires once, so the worker
 * enqueues itself as unique periodic work every three days to keep re-arming them.
 */
package com.cyvafen.reminders.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyvafen.reminders.db.Reminder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Takes a repository besides (Context, WorkerParameters), so WorkManager's default factory can't
 * build it; the app's Hilt worker factory supplies schedulerRepository.
 */
@HiltWorker
class NotificationSchedulerWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val schedulerRepository: NotificationSchedulerRepository
) : CoroutineWorker(context, params) {

    /**
     * All cancelling finishes before any scheduling starts. Because of this, an alarm armed in
     * this run can't be cancelled by a later pair that hashes to the same id.
     */
    override suspend fun doWork(): Result {
        Timber.tag("ScheduleReminder").d("Running NotificationSchedulerWorker")

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val reminderList: List<Reminder> = schedulerRepository.allReminders()

        //Cancel all alarm to avoid duplicate alarms.
        for (reminder in reminderList) {
            for (day in reminder.dayList) {
                // Must stay identical to the id computed when scheduling below, or cancel misses
                // the earlier PendingIntent. The id hashes the fields by position, so swapped
                // values no longer give the same id.
                val alarmId = Objects.hash(reminder.babyId, reminder.id, reminder.categoryId, day.toInt(), reminder.hourOfDay, reminder.minute)
                // Alarms armed by older builds used the plain sum as request code.
                val sumId = reminder.babyId + reminder.id + reminder.categoryId + day.toInt() + reminder.hourOfDay + reminder.minute
                // With FLAG_UPDATE_CURRENT, getBroadcast returns a PendingIntent even when none
                // was registered, so this cancel runs for every pair unless creation threw.
                // Cancelling an alarm that isn't set does nothing.
                createAlertPendingIntent(context, sumId)?.let { alarmManager.cancel(it) }
                val alertPendingIntent: PendingIntent? = createAlertPendingIntent(context, alarmId)
                if (alertPendingIntent != null) {
                    Timber.tag("ScheduleReminder")
                        .d("Canceling alarm: $alarmId, $reminder")
                    alarmManager.cancel(alertPendingIntent)
                }
            }
        }


        for (reminder in reminderList) {
            Timber.tag("ScheduleReminder").d("Schedule alarm: $reminder")
                for (day in reminder.dayList) {
                    val alarmId = Objects.hash(reminder.babyId, reminder.id, reminder.categoryId, day.toInt(), reminder.hourOfDay, reminder.minute)
                    Timber.tag("ScheduleReminder").d("Schedule alarm: $alarmId, $reminder")
                    // The raw stored day is passed here; it is turned into a Calendar weekday
                    // inside, through getDayOfWeek.
                    scheduleNotificationForRecurringAlarm(alarmId, day.toInt(), reminder.hourOfDay, reminder.minute)
                }
        }

        scheduleNextAlarms()
        // Reports success even when some PendingIntent could not be created, since those failures
        // are only logged.
        return Result.success()
    }

    /**
     * Repeats every 3 days, with an 8-hour flex window at the end of each period. With UPDATE, an
     * already enqueued "ScheduleReminder" chain is updated rather than cancelled and re-enqueued,
     * so calling this on every run keeps a single chain.
     */
    private fun scheduleNextAlarms() {
        val synWork = PeriodicWorkRequest.Builder(
            NotificationSchedulerWorker::class.java, 3,
            TimeUnit.DAYS, 8, TimeUnit.HOURS
        )
            .addTag("ScheduleReminder")
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "ScheduleReminder",
                ExistingPeriodicWorkPolicy.UPDATE, synWork
            )
    }

    /**
     * The Intent compares equal on every call, so the same alarmId yields the same PendingIntent,
     * which is what lets cancel match an alarm set earlier. Recent Android versions require a
     * mutability flag such as FLAG_IMMUTABLE. Returns null only if getBroadcast throws.
     */
    private fun createAlertPendingIntent(context: Context, alarmId: Int): PendingIntent? {
        var pendingIntent: PendingIntent? = null
        try {
            pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmId, Intent(context, NotificationPublisher::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return pendingIntent
    }

    /**
     * Sets the time on today's Calendar, and setting DAY_OF_WEEK moves it within the current week,
     * as the default locale's first weekday defines it. If that instant has already passed, it
     * moves a week on. Example: a run on Wednesday at 10:00 for Monday 09:00 lands on this week's
     * Monday, which is past, so the alarm goes to next Monday 09:00. Wednesday 11:00 stays today.
     * Milliseconds are kept from getInstance.
     */
    private fun scheduleNotificationForRecurringAlarm(alarmId: Int, dayOfWork: Int, hour: Int, minute: Int) {
        val alarmDate = Calendar.getInstance()
        alarmDate[Calendar.HOUR_OF_DAY] = hour
        alarmDate[Calendar.MINUTE] = minute
        alarmDate[Calendar.SECOND] = 0
        alarmDate[Calendar.DAY_OF_WEEK] = getDayOfWeek(dayOfWork)

        val now = System.currentTimeMillis()
        if (alarmDate.getTimeInMillis() < now) {
            // Advance alarm by one week
            alarmDate.add(Calendar.DAY_OF_YEAR, 7)
        }

        val alertPendingIntent: PendingIntent? = createAlertPendingIntent(context, alarmId)
        if (alertPendingIntent != null) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setExact fires once. Next week's alarm comes from a later run of this worker.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmDate.timeInMillis, alertPendingIntent)
        }
    }

    /**
     * Shifts the value up by one Calendar weekday: 1 gives MONDAY, 2 gives TUESDAY, and so on, 6
     * gives SATURDAY, and 7 wraps to SUNDAY. The Calendar constants run from 1 (SUNDAY) to 7
     * (SATURDAY). Any other value, such as 0 or 8, keeps the default MONDAY.
     */
    private fun getDayOfWeek(day: Int): Int {
        var calendarDay = Calendar.MONDAY
        when (day) {
            Calendar.MONDAY -> calendarDay = Calendar.TUESDAY
            Calendar.TUESDAY -> calendarDay = Calendar.WEDNESDAY
            Calendar.WEDNESDAY -> calendarDay = Calendar.THURSDAY
            Calendar.THURSDAY -> calendarDay = Calendar.FRIDAY
            Calendar.FRIDAY -> calendarDay = Calendar.SATURDAY
            Calendar.SATURDAY -> calendarDay = Calendar.SUNDAY
            Calendar.SUNDAY -> calendarDay = Calendar.MONDAY
        }
        return calendarDay
    }

    companion object
}
