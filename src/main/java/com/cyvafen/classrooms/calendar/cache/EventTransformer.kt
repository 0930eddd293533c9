/*
 * Converts calendar events between the model Event and the cached LocalEvent, in both directions,
 * so events can be stored and read back. Both directions copy the same seventeen fields and
 * convert participant lists with matching private helpers, so a round trip keeps every field
 * mapped here. When a participant list is null, the helpers return an empty list, so after a round
 * trip null comes back as empty.
 */
package com.cyvafen.classrooms.calendar.cache

import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.classrooms.calendar.cache.database.LocalParticipants
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.Participants

class EventTransformer {
    /**
     * Any field added to Event or LocalEvent must be added here and in mapLocalEventToEvent, or it
     * is lost on the way into or out of the cache.
     */
    fun mapEventToLocalEvent(event: Event): LocalEvent {
        return LocalEvent(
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
    }

    /**
     * Copies id, uid, name and parentId for each participant. A null input yields emptyList(), so
     * the result is never null.
     */
    private fun mapParticipantsToLocalParticipants(list: List<Participants>?): List<LocalParticipants> {
        return list?.map {
            LocalParticipants(
                id = it.id,
                uid = it.uid,
                name = it.name,
                parentId = it.parentId
            )
        } ?: emptyList()
    }


    fun mapLocalEventToEvent(localEvent: LocalEvent): Event {
        return Event(
            id = localEvent.id,
            title = localEvent.title,
            type = localEvent.type,
            allDay = localEvent.allDay,
            multipleDays = localEvent.multipleDays,
            description = localEvent.description,
            startDate = localEvent.startDate,
            endDate = localEvent.endDate,
            location = localEvent.location,
            conferenceUrl = localEvent.conferenceUrl,
            createdBy = localEvent.createdBy,
            updatedBy = localEvent.updatedBy,
            participants = mapLocalParticipantsToParticipants(localEvent.participants),
            updatedAt = localEvent.updatedAt,
            rRule = localEvent.rRule,
            recurrenceUntilAt = localEvent.recurrenceUntilAt,
            recurrenceHumanReadable = localEvent.recurrenceHumanReadable
        )
    }

    /**
     * Mirror of mapParticipantsToLocalParticipants, with the same four fields and the same
     * null-to-empty rule.
     */
    private fun mapLocalParticipantsToParticipants(list: List<LocalParticipants>?): List<Participants> {
        return list?.map {
            Participants(
                id = it.id,
                uid = it.uid,
                name = it.name,
                parentId = it.parentId
            )
        } ?: emptyList()
    }
}
