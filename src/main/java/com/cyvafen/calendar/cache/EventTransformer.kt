/*
 * Copies a domain Event into its LocalEvent database form, field by field. The participant list is
 * converted with the private helper, so the stored entity never holds a null list.
 */
package com.cyvafen.calendar.cache

import com.cyvafen.calendar.cache.database.LocalEvent
import com.cyvafen.calendar.cache.database.LocalParticipants
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.Participants

internal class EventTransformer {

    /**
     * Every listed field is copied unchanged. Only participants is transformed.
     */
    fun mapEventToLocalEvent(event: Event) = LocalEvent(
            id = event.id,
            title = event.title,
            type = event.type,
            allDay = event.allDay,
            multipleDays = event.multipleDays,
            description = event.description,
            startDate = event.startDate,
            endDate = event.endDate,
            location = event.location,
            conferenceUrl = event.conferenceUrl,
            createdBy = event.createdBy,
            updatedBy = event.updatedBy,
            participants = mapParticipantsToLocalParticipants(event.participants),
            updatedAt = event.updatedAt,
            rRule = event.rRule,
            recurrenceUntilAt = event.recurrenceUntilAt,
            recurrenceHumanReadable = event.recurrenceHumanReadable
    )

    /**
     * A null list becomes an empty list. Only id, uid, name and parentId are carried over for each
     * participant.
     */
    private fun mapParticipantsToLocalParticipants(participants: List<Participants>?): List<LocalParticipants> {
        return participants?.map {
            LocalParticipants(
                    id = it.id,
                    uid = it.uid,
                    name = it.name,
                    parentId = it.parentId
            )
        } ?: emptyList()
    }
}
