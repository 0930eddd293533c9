/*
 * Immutable record of one calendar event, with its times, text, creator, experts, interests,
 * metadata, conferencing and access flags, all carried as plain values.
 */
package com.cyvafen.model.calendar

/**
 * Timestamps stay unparsed strings, and nullable fields such as rrule, passcode or purchased may
 * be absent.
 */
data class CalendarEventV4(
	val activities: List<CalendarActivity>,
	val allDay: Boolean,
	val color: String,
	val createdAt: String,
	val createdBy: CreatedByV4,
	val deepLink: String?,
	val description: String,
	val experts: List<ExpertV4>,
	val finishedAt: String,
	val id: String,
	val image: String?,
	val interests: List<InterestV4>,
	val location: String,
	val metadata: MetadataV4,
	val multipleDays: Boolean?,
	val rrule: String?,
	val sendEmailFlag: Boolean,
	val startedAt: String,
	val title: String,
	val locale: String,
	val updatedAt: String,
	val isAlreadySaved: Boolean?,
	val videoConferencing: VideoConferencingV4,
	val locked: Boolean,
	val dapLifesChecked: Boolean,
	val passcode: String?,
	val purchased: Boolean?,
	val url: String
)
