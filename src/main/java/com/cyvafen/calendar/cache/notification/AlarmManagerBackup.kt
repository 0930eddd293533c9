/*
 * Schedules two exact wake-up broadcasts to EventAlarmReceiver for each event, one five minutes
 * before the start and one at the start, but only when the manufacturer is on a fixed list.
 * isProblematicDevice gates scheduleEventAlarm, which builds both intents and hands each one to
 * scheduleExactAlarm.
 */
package com.cyvafen.calendar.cache.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import timber.log.Timber
import java.util.Locale

/**
 * Backup de notificaciones usando AlarmManager para dispositivos problemáticos
 * Diseñado específicamente para Huawei, Xiaomi, OPPO, etc.
 */
object AlarmManagerBackup {

    fun isProblematicDevice(): Boolean {
        // Locale.ROOT keeps the uppercasing independent of the device language; a Turkish locale,
        // for example, would otherwise change how "i" is uppercased.
        val manufacturer = Build.MANUFACTURER.uppercase(Locale.ROOT)
        return manufacturer in listOf(
            "HUAWEI", "HONOR", "XIAOMI", "OPPO", "VIVO", "REALME", "ONEPLUS", "LG", "ASUS"
        )
    }

    fun scheduleEventAlarm(context: Context, eventId: String, startTime: Long) {
        if (!isProblematicDevice()) return // Solo para dispositivos problemáticos

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Intent para notificación 5 minutos antes
        val notificationIntent = Intent(context, EventAlarmReceiver::class.java).apply {
            action = "com.cyvafen.EVENT_NOTIFICATION"
            putExtra("event_id", eventId)
            putExtra("event_start_time", startTime)
        }

        // The request code eventId.hashCode() identifies this alarm, so scheduling the same event
        // again replaces it. The start alarm uses hashCode()+1 so the two alarms do not replace
        // each other.
        val notificationPendingIntent = PendingIntent.getBroadcast(
            context,
            eventId.hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )!!

        // Programar notificación (5 minutos antes)
        val notificationTime = startTime - (5 * 60 * 1000L)
        // For example, a startTime of 1000000 ms gives a notification time of 700000 ms, which is
        // 300000 ms earlier.
        scheduleExactAlarm(alarmManager, notificationTime, notificationPendingIntent)

        // Intent para evento iniciado
        val startIntent = Intent(context, EventAlarmReceiver::class.java).apply {
            action = "com.cyvafen.EVENT_STARTED"
            putExtra("event_id", eventId)
        }

        val startPendingIntent = PendingIntent.getBroadcast(
            context,
            eventId.hashCode() + 1,
            startIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )!!

        // Programar evento iniciado (al momento del evento)
        scheduleExactAlarm(alarmManager, startTime, startPendingIntent)

        Timber.d("AlarmManager backup scheduled for event: $eventId")
    }

    private fun scheduleExactAlarm(
        alarmManager: AlarmManager,
        time: Long,
        pendingIntent: PendingIntent
    ) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device, and the AllowWhileIdle
        // variant still fires during Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            time,
            pendingIntent
        )
    }
}
