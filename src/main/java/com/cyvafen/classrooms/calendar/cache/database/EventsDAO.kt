/*
 * Declares the Room queries on the calendar_events table; the Flow-returning queries re-emit when
 * the table changes, while plain return types run synchronously on the calling thread.
 */
package com.cyvafen.classrooms.calendar.cache.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface EventsDAO {
   /**
    * Substring match, so any row whose startDate text contains the given date text is returned.
    */
   @Query("SELECT * FROM calendar_events WHERE startDate LIKE '%' || :date || '%'")
   fun getEventsFromDate(date: String): Flow<List<LocalEvent>>

   @Query("SELECT * FROM calendar_events")
   fun getEvents(): List<LocalEvent>

   @Query("SELECT * FROM calendar_events WHERE id = :id")
   fun getEventById(id: String): LocalEvent

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun addEvent(event: LocalEvent)

   @Update
   suspend fun updateEvent(event: LocalEvent)

   @Query("DELETE FROM calendar_events")
   suspend fun dropEvents()

   @Query("SELECT count(title) FROM calendar_events WHERE id LIKE '%' || :id || '%'")
   fun isEventSaved(id: String): Flow<Boolean>

   /**
    * Removes every row whose id contains the text, not only an exact match.
    */
   @Query("DELETE FROM calendar_events WHERE id LIKE '%' || :id || '%'")
   suspend fun deleteSingleEvent(id: String)

   @Query("SELECT count(id) FROM calendar_events WHERE id LIKE '%' || :id || '%'")
   fun isMultipleDaysEvent(id: String): Int

   /**
    * Keeps only the row whose id equals the argument and deletes all others.
    */
   @Query("DELETE FROM calendar_events WHERE id IS NOT :id")
   suspend fun deleteAllEvents(id: String)
}
