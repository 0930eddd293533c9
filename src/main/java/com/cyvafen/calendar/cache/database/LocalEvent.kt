/*
 * Room entity for one event row in calendar_local_events, keyed by id; participants is stored as
 * JSON through EventsConverter.
 */
package com.cyvafen.calendar.cache.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every parameter has a default, so an instance can be built with no arguments; id, both dates and
 * notificationHasBeenShown are var and can be changed on an existing object.
 */
@Entity(tableName = "calendar_local_events")
class LocalEvent(
    @PrimaryKey var id: String = "",
    val title: String? = "",
    val type: String? = "",
    val allDay: Boolean = false,
    val multipleDays: Boolean = false,
    val description: String? = "",
    var startDate: String = "",
    var endDate: String = "",
    val location: String? = "",
    val conferenceUrl: String? = "",
    val createdBy: String? = "",
    val updatedBy: String? = "",
    val participants: List<LocalParticipants> = emptyList(),
    val updatedAt: String? = "",
    val rRule: String? = "",
    val recurrenceUntilAt: String? = "",
    val recurrenceHumanReadable: String? = "",
    var notificationHasBeenShown: Boolean = false,
)
