/*
 * Holds the detail of one calendar event as an immutable value, with its times kept as strings,
 * plus its course, expert and related events.
 */
package com.cyvafen.model.calendar

/**
 * Only locale is non-null, so every other property may be absent; experts holds one Expert, not a
 * list.
 */
data class EventDetailV5(
    val id: Int?,
    val dapLifesChecked: Boolean?,
    val locked: Boolean?,
    val purchased: Boolean?,
    val faved: Boolean?,
    val title: String?,
    val locale: String,
    val url: String?,
    val conferenceRecordingUrl: String?,
    val passcode: String?,
    val startedAt: String?,
    val finishedAt: String?,
    val allDay: Boolean?,
    val eventRecording: String?,
    val description: String?,
    val color: String?,
    val course: Course?,
    val experts: Expert?,
    val relatedEventsTitle: String?,
    val relatedEvents: List<RelatedEvent>?,
    val ageRange: String?
)
