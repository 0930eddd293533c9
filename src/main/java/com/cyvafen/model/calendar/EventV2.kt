/*
 * Holds one calendar event record with string timestamps, its creator, metadata, recurrence rule
 * and video conferencing entries.
 */
package com.cyvafen.model.calendar

/**
 * Only deletedAt and rrule may be null; the generated equality compares every property, including
 * both lists.
 */
data class EventV2(
    val allDay: Boolean,
    val createdAt: String,
    val createdBy: CreatedBy,
    val deletedAt: String?,
    val description: String,
    val finishedAt: String,
    val id: String,
    val location: String,
    val metadata: List<Metadata>,
    val multipleDays: Boolean,
    val rrule: String?,
    val startedAt: String,
    val title: String,
    val locale: String,
    val updatedAt: String,
    val videoConferencing: List<VideoConferencing>,
    val url: String
)
