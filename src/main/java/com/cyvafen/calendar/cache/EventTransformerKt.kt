/*
 * Extension functions that build the shared Event model from two calendar response types. The V5
 * detail mapping fills many fields with empty or false defaults. The related-event mapping relies
 * on named arguments and the constructor defaults.
 */
package com.cyvafen.calendar.cache

import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.model.classrooms.CalendarTag
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.Participants

//V5
fun EventDetailV5.toEvent(): Event {
    // The arguments are positional, so they must stay in the exact order of Event's constructor.
    // Swapping two String parameters there would silently misplace values.
    return Event(
        this.id?.toString() ?: "",
        this.title,
        this.locale,
        "",
        this.allDay ?: false,
        false,
        this.description,
        this.startedAt ?: "",
        this.finishedAt ?: "",
        "",
        this.conferenceRecordingUrl,
        this.url,
        "",
        "",
        listOfNotNull(
            this.experts?.let {
                // At most one participant is created, from the single expert, and a null expert
                // yields an empty list.
                Participants(
                    it.id.toString(),
                    "",
                    it.name ?: "",
                    null,
                    ArrayList()
                )
            }
        ),
        ArrayList<CalendarTag>(),
        "",
        "",
        "",
        "",
        false,
        this.locked ?: false,
        this.dapLifesChecked ?: false,
        this.color ?: "#000000",
        this.experts?.name,
        false,
        0,
        this.passcode ?: "",
        this.purchased ?: false,
        this.faved ?: false
    )
}

fun RelatedEvent.toEvent(): Event {
    return Event(
        id = id.toString(),
        title = title,
        allDay = false,
        multipleDays = false,
        startDate = startedAt,
        endDate = finishedAt,
        faved = faved,
    )
}
