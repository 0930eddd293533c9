/*
 * Room queries on the reminders table: bulk insert, lookup by exact hour and minute or of every
 * row, and deletion of rows whose ids are not in a list.
 */
package com.cyvafen.reminders.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReminderDao {

  /**
   * REPLACE overwrites a row with the same id, so re-sending reminders updates them.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertReminders(reminders: List<Reminder>)

  @Query("SELECT * FROM reminders where hourOfDay=:hour AND minute=:minute")
  suspend fun getRemindersByDatetime(hour: Int, minute: Int): List<Reminder>

  @Query("SELECT * FROM reminders")
  suspend fun allReminders(): List<Reminder>

  @Query("DELETE FROM reminders WHERE id NOT IN (:ids)")
  fun deleteRemindersNotIn(ids: List<Int>)
}
