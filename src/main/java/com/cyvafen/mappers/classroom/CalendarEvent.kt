/*
 * Maps a calendar response event onto the classroom Event model, mostly copying fields one to one.
 */
package com.cyvafen.mappers.classroom

import com.cyvafen.model.calendar.CalendarEventsV5
import com.cyvafen.model.classrooms.Event

/**
 * A null multipleDays becomes false; conferenceUrl and expertName stay null when videoConferencing
 * or experts is null.
 */
fun CalendarEventsV5.Event.toEvent(): Event {
    return Event(
        id = id,
        title = title,
        locale = locale,
        allDay = allDay,
        multipleDays = multipleDays ?: false,
        description = description,
        startDate = startedAt,
        endDate = finishedAt,
        location = location,
        conferenceUrl = videoConferencing?.url,
        url = url,
        isAlreadySaved = isAlreadySaved,
        locked = locked,
        dapLifesChecked = dapLifesChecked,
        color = color,
        expertName = experts?.name,
        faved = faved
    )
}
