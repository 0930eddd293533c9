/*
 * Room queries on calendar_local_events: inserts and updates replace any row with the same id,
 * date reads stream their results, and lookups and deletes go by id.
 */
package com.cyvafen.calendar.cache.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface EventsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addEvent(localEvent: LocalEvent)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateEvent(localEvent: LocalEvent)

    /**
     * Matches any startDate that contains the given string anywhere, and the Flow emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM calendar_local_events WHERE startDate LIKE '%' || :date || '%'")
    fun getEventsFromDate(date: String): Flow<List<LocalEvent>>

    @Query("SELECT * FROM calendar_local_events WHERE id = :id")
    fun getEventById(id: String): LocalEvent?

    @Query("DELETE FROM calendar_local_events WHERE id = :id")
    suspend fun deleteSingleEvent(id: String)
}
