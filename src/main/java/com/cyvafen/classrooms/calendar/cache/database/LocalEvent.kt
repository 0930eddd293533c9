/*
 * Room entity for one calendar_events row, with dates kept as text and participants stored as JSON
 * in a single column.
 */
package com.cyvafen.classrooms.calendar.cache.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * Because id is the primary key, addEvent with an existing id replaces that row, and
 * notificationHasBeenShown is checked before a reminder is scheduled.
 */
@Entity(tableName = "calendar_events")
class LocalEvent(
   @PrimaryKey @NotNull var id: String = "",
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
   @ColumnInfo(name = "participants") val participants: List<LocalParticipants> = emptyList(),
   val updatedAt: String? = "",
   val rRule: String? = "",
   val recurrenceUntilAt: String? = "",
   val recurrenceHumanReadable: String? = "",
   // to show notifications
   var notificationHasBeenShown: Boolean = false,
)
