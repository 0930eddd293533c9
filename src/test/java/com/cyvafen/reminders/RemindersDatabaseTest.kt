/*
 * Saves reminders through the Room DAO on the IO dispatcher and reads them back through
 * NotificationSchedulerRepository, checking the filter by day and time, overwrite by id, and
 * deletion of every row but the kept ids. Each test clears the table first, so rows left by the
 * other test or an earlier run cannot change its counts.
 */
package com.cyvafen.reminders

import android.content.Context
import com.cyvafen.reminders.db.Reminder
import com.cyvafen.reminders.db.RemindersDatabase
import com.cyvafen.reminders.notifications.NotificationSchedulerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Reminders stored in the app's Room database (the RemindersDatabase_Impl that Room's processor
 * writes at build time) and read back through the scheduler's repository, which keeps only the
 * reminders of the asked day.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Only id, days and hour vary between reminders; every reminder is at minute 30, which is the
     * minute the queries below ask for.
     */
    private fun reminder(id: Int, days: List<Int>, hour: Int) = Reminder(
        id = id, babyId = 7, babyName = "Ana", babyGender = "female", dayList = days,
        hourOfDay = hour, minute = 30, categoryId = 1, enabled = true,
        reminderCategoryTitle = "Time to play", reminderCategoryBody = "Today's activity"
    )

    @Test
    fun remindersAreStoredAndReadBackByDayAndTime() = runBlocking {
        val dao = RemindersDatabase.getInstance(context).reminderDao()
        withContext(Dispatchers.IO) {
            // An empty keep-list removes every row, which the count of 3 asserted below depends
            // on.
            dao.deleteRemindersNotIn(emptyList())
            dao.insertReminders(listOf(reminder(1, listOf(1, 3), 9), reminder(2, listOf(2), 9), reminder(3, listOf(1), 18)))
            // the same id overwrites the stored row
            dao.insertReminders(listOf(reminder(2, listOf(1, 2), 9)))
        }
        val repository = NotificationSchedulerRepository(dao)

        // Day 1 at 9:30 matches reminder 1 (days 1 and 3) and the overwritten reminder 2 (days 1
        // and 2); reminder 3 is on day 1 too, but at 18:30.
        assertEquals(listOf(1, 2), repository.getRemindersByDatetime(1, 9, 30).map { it.id })
        assertEquals(listOf(1), repository.getRemindersByDatetime(3, 9, 30).map { it.id })
        // The stored day list comes back whole, not cut down to the day asked for.
        assertEquals(listOf(1, 3), repository.getRemindersByDatetime(3, 9, 30).single().dayList)
        assertEquals(3, repository.allReminders().size)

        // Keeping only id 3 deletes reminders 1 and 2.
        withContext(Dispatchers.IO) { dao.deleteRemindersNotIn(listOf(3)) }
        assertEquals(listOf(3), repository.allReminders().map { it.id })
    }

    @Test
    fun aReminderWithNoDaysIsReadBackWithNoDays() = runBlocking {
        val dao = RemindersDatabase.getInstance(context).reminderDao()
        withContext(Dispatchers.IO) {
            dao.deleteRemindersNotIn(emptyList())
            dao.insertReminders(listOf(reminder(4, emptyList(), 9)))
        }
        assertEquals(listOf(emptyList<Int>()), NotificationSchedulerRepository(dao).allReminders().map { it.dayList })
    }
}
