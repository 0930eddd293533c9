/*
 * Holds one calendar event as a Kotlin data class that Gson deserializes from JSON. The three
 * recurrence fields take snake_case JSON keys through SerializedName, and every other field is
 * keyed by its property name.
 */
package com.cyvafen.model.classrooms

import com.google.gson.annotations.SerializedName

/**
 * id, allDay and multipleDays have no defaults, so the class has no no-arg constructor. Gson
 * therefore builds it without running the constructor, and keys missing from the JSON leave fields
 * null, false or 0 rather than these defaults. Because locked is a var inside a data class,
 * changing it also changes equals and hashCode.
 */
data class Event(val id: String,
                 val title: String? = "",
                 val locale: String? = "",
                 val type: String? = "",
                 val allDay: Boolean,
                 val multipleDays: Boolean,
                 val description: String? = "",
                 val startDate: String = "",
                 val endDate: String = "",
                 val location: String? = "",
                 val conferenceUrl: String? = "",
                 val url: String? = "",
                 val createdBy: String? = "",
                 val updatedBy: String? = "",
                 val participants: List<Participants>? = emptyList(),
                 val tags: List<CalendarTag>? = ArrayList(),
                 val updatedAt: String? = "",
                 @SerializedName("rrule") val rRule: String? = "",
                 @SerializedName("recurrent_until_at") val recurrenceUntilAt: String? = "",
                 @SerializedName("recurrence_human_readable") val recurrenceHumanReadable: String? = "",
                 val isAlreadySaved: Boolean? = false,
                 var locked: Boolean = false,
                 val dapLifesChecked: Boolean = false,
                 val color: String = "#000000",
                 val expertName: String? = "",
                 val isLiveRightNow: Boolean = false,
                 val remainingTimeToStart: Int = 0,
                 val passcode: String = "",
                 val purchased: Boolean = false,
                 val faved: Boolean = false
)
