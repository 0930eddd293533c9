/*
 * Rebuilds a weekly reminder alarm from stored baby and plan preferences whenever this receiver
 * gets a broadcast. onReceive hands the work to an IO coroutine and keeps the broadcast alive with
 * goAsync. On Android O and later it first makes sure the notification channel exists. It then
 * builds the reminder Notification, cancels the matching alarm and may schedule a new one. The
 * alarm's broadcast PendingIntent targets NotificationDapPublisher and carries the prebuilt
 * Notification as an extra. The channel id string must be the same in
 * createDailyReminderNotification and createNotificationChannel.
 */
package com.cyvafen.reminders.newdapnotifications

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

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.reminder.RecurringAlarm
import com.cyvafen.navigation.INavigator
import com.cyvafen.reminders.R
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.R as UtilitiesR

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt injects the preference stores, navigator and experience helper before onReceive's body
 * runs, via the generated base class.
 */
@AndroidEntryPoint
class NotificationDapScheduler : Hilt_NotificationDapScheduler() {

    @Inject
    lateinit var babyPrefs: IBabyPrefs
    @Inject
    lateinit var userPrefs: IUserPrefs
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2
    @Inject
    lateinit var navigation: INavigator
    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * A null context returns before goAsync, so the broadcast is never held open in that case.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Timber.i("Received reboot broadcast for dap experience")

        if(context == null){
            return
        }

        // The coroutine must call pendingResult.finish, which the finally block does even when an
        // exception is thrown.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch{
            try{

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel(context)
                }

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val babyData = RecurringAlarm(
                    babyPrefs.babyId,
                    babyPrefs.babyName,
                    0,
                    12,
                    0,
                    babyPrefs.babyGender.value
                )

                // The cancel works because PendingIntent matching ignores extras, so a new
                // Notification still matches an older alarm with the same publisher target and
                // babyId request code.
                createAlertPendingIntent(context, createDailyReminderNotification(context, babyData), babyData.babyId)?.let { pendingIntent ->
                    alarmManager.cancel(pendingIntent) // cancel any previously scheduled alarm
                }

                userPrefs.getDapDates()?.let { dapDates ->
                    val currentDay = dapDates.split("#")[1]
                    // A value of -1 skips rescheduling, leaving the earlier alarm cancelled.
                    if (userPrefsV2.cyvafenExperienceValue != -1) {
                        Timber.i(
                            """Received experience value: ${userPrefsV2.cyvafenExperienceValue}
          | dapEndDay $currentDay
          | valueBaby($babyData)
            """.trimMargin()
                        )
                        if (userExperienceHelper.isFreemiumVidas) {
                            scheduleNotificationForRecurringAlarm(context, babyData, currentDay)
                            // The flag is set only after scheduling returns, so a parse failure
                            // leaves it unset.
                            userPrefsV2.setReminderInVidasUserExperience(true)
                        }
                    }
                }

                intent?.extras?.clear()
            }catch (ex: Exception){
                Timber.tag("ReceiveRebootBroadcast").e(ex)
            }
            finally {
                pendingResult.finish()
            }
        }
    }

    /**
     * sdf.parse throws ParseException when currentDay has text but does not match the pattern, and
     * onReceive's catch handles it.
     */
    @Throws(ParseException::class)
    private fun scheduleNotificationForRecurringAlarm(
        applicationContext: Context,
        babyData: RecurringAlarm,
        currentDay: String?
    ) {
        val sdf= SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dapEndDate: Calendar = Calendar.getInstance()

        // A null currentDay is stored as the text "null" followed by the id, for example "null7"
        // for babyId 7.
        userPrefsV2.setLastBabyDayOfReminderDapExperience(currentDay + babyData.babyId)

        // Both a missing value and the literal string "null" fall back to the current time.
        if (currentDay.isNullOrEmpty() || currentDay == "null") {
            dapEndDate.time = Date()
        } else {
            dapEndDate.time = sdf.parse(currentDay) ?: Date()
        }

        // A parsed day starts at 00:00, so it becomes the next day at 12:00:00. The current-time
        // fallback keeps its minutes and seconds, so 15:37 today becomes 12:37 tomorrow.
        dapEndDate.add(Calendar.DAY_OF_YEAR, 1)

        dapEndDate.set(Calendar.HOUR_OF_DAY, 12)

        Timber.i("Scheduling first recurring alarm at: ${dapEndDate.timeInMillis} repeating weekly.")

        createAlertPendingIntent(
            applicationContext,
            createDailyReminderNotification(applicationContext, babyData),
            babyData.babyId
        )?.let { pendingIntent ->
            val alarmManager =
                applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setRepeating is inexact on modern Android, and a start time already in the past is
            // delivered right away. After that it repeats every seven days.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                dapEndDate.timeInMillis,
                7 * AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        }
    }

    private fun createDailyReminderNotification(
        context: Context,
        babyData: RecurringAlarm
    ): Notification {
        val sDeeplink = navigation.openApp()
        // Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one tap intent,
        // refreshed on each build.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            sDeeplink,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val subtext: String =
            context.getString(R.string.daily_reminders_new_dap_description, babyData.babyName)

        // The gender value stored in babyData is turned back into a Gender so the text can use
        // gender-specific wording.
        val message = TextFormatter.from(context, subtext)
            .setGender(Gender.fromValue(babyData.gender))
            .format()

        // The small icon cast to BitmapDrawable throws ClassCastException if that resource is not
        // a bitmap, and onReceive's catch logs it.
        return NotificationCompat.Builder(context, "cyvafen.main.channel.dap_v2")
            .setContentTitle(context.getString(R.string.daily_reminders_new_dap_title))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, UtilitiesR.drawable.notification_icon))
            .setSmallIcon(
                IconCompat.createWithBitmap(
                    (ContextCompat.getDrawable(
                        context,
                        UtilitiesR.drawable.notification_small_icon
                    ) as BitmapDrawable).bitmap
                )
            )
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Using babyId as the request code gives each baby its own alarm slot. FLAG_UPDATE_CURRENT
     * replaces the stored Notification extra each time.
     */
    private fun createAlertPendingIntent(
        context: Context,
        notification: Notification,
        babyId: Int
    ): PendingIntent? {
        val publisherIntent = Intent(context, NotificationDapPublisher::class.java)
        publisherIntent.putExtra("Notification_DAP_NEW_PLAN_v2", notification)
        return PendingIntent.getBroadcast(
            context,
            babyId,
            publisherIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Creating a channel whose id already exists keeps the user's importance setting and only
     * updates its name and description, so calling this on every broadcast is harmless.
     */
    private fun createNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        val name: CharSequence =
            context.getString(UtilitiesR.string.daily_reminders_cyvafen_main_channel_name)
        val channel = NotificationChannel(
            "cyvafen.main.channel.dap_v2",
            name,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description =
            context.getString(UtilitiesR.string.daily_reminders_cyvafen_main_channel_description)
        channel.enableLights(true)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    companion object
}
