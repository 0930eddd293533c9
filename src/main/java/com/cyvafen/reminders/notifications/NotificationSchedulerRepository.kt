/*
 * Reads reminders from ReminderDao; the time lookup adds an in-memory weekday filter.
 */
package com.cyvafen.reminders.notifications

import com.cyvafen.reminders.db.Reminder
import com.cyvafen.reminders.db.ReminderDao

class NotificationSchedulerRepository(
    private val remindersDao: ReminderDao
) {
    suspend fun allReminders(): List<Reminder> = remindersDao.allReminders()

    /**
     * The DAO matches hour and minute, then each reminder's dayList must contain day.
     */
    suspend fun getRemindersByDatetime(day: Int, hh: Int, mm: Int): List<Reminder> {
        return remindersDao.getRemindersByDatetime(
            hh,
            mm
        ).filter { reminder -> reminder.dayList.contains(day) }
    }
}
