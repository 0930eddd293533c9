package com.cyvafen.mappers.classroom

import com.cyvafen.model.calendar.CalendarEventsV5
import com.cyvafen.model.classrooms.Event

/**
 * Maps a calendar event to a classroom Event. A missing multipleDays becomes false, and a null
 * videoConferencing or experts leaves its field null.
 */
fun CalendarEventsV5.Event.toEvent(): Event {
    return Event(
        id = id,
        title = title,
        locale = locale,
        allDay = allDay,
        multipleDays = multipleDays ?: false,
        description = description,
        startedAt = startedAt,
        finishedAt = finishedAt,
        location = location,
        videoConferencingUrl = videoConferencing?.url,
        url = url,
        alreadySaved = isAlreadySaved,
        locked = locked,
        dapLifeCheck = dapLifesChecked,
        color = color,
        expertName = experts?.name,
        faved = faved
    )
}
