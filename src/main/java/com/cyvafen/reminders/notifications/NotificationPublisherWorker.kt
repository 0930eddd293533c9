/*
 * Enqueued by NotificationPublisher when an alarm arrives without a bundled notification, this
 * worker reads the current weekday, hour and minute, asks NotificationSchedulerRepository for
 * reminders due then, and posts one notification per reminder. Each reminder's category supplies a
 * localized string that serves as both channel id and channel name, so reminders are grouped into
 * one channel per category. Channels are created for every reminder found. Posting also depends on
 * the notifications-enabled flag in IUserPrefsV2, which is read once per reminder. Tapping any
 * posted notification opens the app through INavigator.
 */
package com.cyvafen.reminders.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import com.cyvafen.reminders.db.Reminder
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import timber.log.Timber

@HiltWorker
class NotificationPublisherWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val schedulerRepository: NotificationSchedulerRepository,
    private val navigation: INavigator,
    private val userPrefs: IUserPrefsV2,
) : CoroutineWorker(context, params) {

    /**
     * The given string becomes both the channel id and its visible name. Creating a channel whose
     * id already exists does not add a second one, so repeating this for each reminder still
     * leaves one channel per id.
     */
    private fun createNotificationChannel(context: Context, channelId: String) {
        val manager = ContextCompat.getSystemService(context,
            NotificationManager::class.java
        )
        val channel = NotificationChannel(
            channelId,
            channelId,
            NotificationManager.IMPORTANCE_HIGH,
        )
        channel.description =
            context.getString(R.string.daily_reminders_cyvafen_main_channel_description)
        channel.enableLights(true)
        channel.enableVibration(true)
        manager!!.createNotificationChannel(channel)
    }

    override suspend fun doWork(): Result {

        // The time is read when the worker runs, not when the alarm was scheduled to fire. day is
        // the Monday-first number that the repository tests against each reminder's dayList.
        val (day, hh, mm) = getTodayHourMinute()

        Timber.tag("ScheduleReminder").d("Checking for Reminders, $day - $hh:$mm")

        val starredReminders: List<Reminder> = schedulerRepository.getRemindersByDatetime(day, hh, mm)

        starredReminders.forEach { reminder ->
            Timber.tag("ScheduleReminder").d(reminder.toString())

            val title = reminder.reminderCategoryTitle
            val message = reminder.reminderCategoryBody
            val category = RemindersCategory.fromCategoryId(reminder.categoryId)

            // A positional hash of babyId, id, categoryId, day, hour and minute;
            // a later notify with the same id replaces the shown notification.
            val notificationId = listOf(reminder.babyId, reminder.id, reminder.categoryId, day, reminder.hourOfDay, reminder.minute).hashCode()

            // NotificationChannel exists only from API 26; on older versions NotificationCompat
            // ignores the builder's channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(
                    context,
                    context.getString(category.textResourceId)
                )
            }
            val notificationManager = context.getSystemService(
                Service.NOTIFICATION_SERVICE
            ) as NotificationManager

            // The flag is checked once per reminder. When it is off, the reminder is only logged,
            // nothing is posted, and the work still ends as success.
            if(userPrefs.getNotificationsEnabled()){
                Timber.tag("ScheduleReminder").d("Creating notification for $title")
                notificationManager.notify(
                    notificationId,
                    createDailyReminderNotification(context, context.getString(category.textResourceId), title, message)
                )
            }
        }

        return Result.success()
    }

    private fun createDailyReminderNotification(
        context: Context,
        channel: String,
        title: String?,
        message: String?,
    ): Notification {
        // Request code 0 with FLAG_UPDATE_CURRENT means every reminder notification shares one
        // PendingIntent, refreshed with the latest openApp() intent. A mutability flag is required
        // when targeting Android 12 or later.
        val contentIntent = PendingIntent.getActivity(
            context, 0,
            navigation.openApp(),
            PendingIntent.FLAG_IMMUTABLE  or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, channel)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.notification_icon
                )
            )
            .setContentIntent(contentIntent)

        val bitmap = ContextCompat.getDrawable(context, R.drawable.notification_small_icon) as BitmapDrawable
        val smallIconBitmap: IconCompat = IconCompat.createWithBitmap(bitmap.bitmap)
        builder.setSmallIcon(smallIconBitmap)
        return builder.build()
    }

    /**
     * Uses the device's local time with a 24-hour hour. For example, Sunday 14:05 gives (7, 14,
     * 5).
     */
    private fun getTodayHourMinute(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        return Triple(
            getDayOfWeek(
                calendar.get(Calendar.DAY_OF_WEEK)
            ), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(
                Calendar.MINUTE
            )
        )
    }

    // Maps Calendar.DAY_OF_WEEK (Sunday = 1) to a Monday-first day number (Monday = 1 ... Sunday = 7)
    private fun getDayOfWeek(day: Int): Int {
        // Calendar.MONDAY has no branch of its own and falls to else, as does any out-of-range
        // value, so both give 1.
        return when (day) {
            Calendar.SUNDAY -> 7
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 1
        }
    }
}
