/*
 * Contract for the local calendar event store. Events are saved from the domain Event, while other
 * calls work on the stored LocalEvent, and date queries return a Flow of rows.
 */
package com.cyvafen.calendar.cache

import com.cyvafen.calendar.cache.database.LocalEvent
import com.cyvafen.model.classrooms.Event
import kotlinx.coroutines.flow.Flow

interface LocalEventsRepository {

    suspend fun saveEvent(event: Event, shouldNotify: Boolean)

    suspend fun updateEvent(event: LocalEvent)

    suspend fun removeEvent(id: String)

    suspend fun getEventById(id: String) : LocalEvent?

    suspend fun getEventsFromDate(date: String) : Flow<List<LocalEvent>>
}
