/*
 * Holds read-only calendar data: a titled, subtitled listing whose events each carry nested
 * activity, creator, expert, interest, metadata, course, related-event and video-conferencing
 * values. There is no logic here; as data classes, every type gets structural equality, hashCode,
 * toString and copy from its constructor properties.
 */
package com.cyvafen.model.calendar

data class CalendarEventsV5(
    val title: String,
    val subtitle: String,
    val events: List<Event>
) {
    /**
     * The nullable fields, such as experts, multipleDays, rrule, videoConferencing and
     * relatedEvents, may be absent, so callers must check them before use. Times and isLive are
     * plain strings, and nothing here parses or orders them.
     */
    data class Event(
        val activities: List<Activity>,
        val allDay: Boolean,
        val color: String,
        val createdAt: String,
        val createdBy: CreatedBy,
        val dapLifesChecked: Boolean,
        val deepLink: String,
        val description: String,
        val experts: Expert?,
        val finishedAt: String,
        val id: String,
        val image: String,
        val interests: List<Interest>,
        val isAlreadySaved: Boolean,
        val location: String,
        val locked: Boolean,
        val metadata: Metadata,
        val multipleDays: Boolean?,
        val rrule: Any?,
        val sendEmailFlag: Boolean,
        val startedAt: String,
        val title: String,
        val locale: String,
        val updatedAt: String,
        val videoConferencing: VideoConferencing?,
        val purchased: Boolean?,
        val url: String?,
        val conferenceRecordingUrl: String?,
        val passcode: String?,
        val isLive: String?,
        val faved: Boolean,
        val eventRecording: String?,
        val course: Course?,
        val relatedEventsTitle: String?,
        val relatedEvents: List<RelatedEvent>?
    ) {
        data class Activity(
            val id: Int,
            val name: String
        )
        data class Course(
            val courseId: Int?,
            val courseTitle: String?
        )
        /**
         * Every field except role is typed Any?, so readers must check or cast before use; role is
         * non-null, but its name may be null.
         */
        data class CreatedBy(
            val email: Any?,
            val firstName: Any?,
            val gender: Any?,
            val id: Any?,
            val lastNamePaternal: Any?,
            val role: Role
        ) {
            data class Role(
                val name: Any?
            )
        }

        data class Expert(
            val id: Int,
            val name: String,
            val image: String
        )

        data class Interest(
            val id: Int,
            val name: String,
            val areaId: Int
        )

        data class Metadata(
            val content: Any?,
            val id: Any?,
            val key: Any?
        )

        /**
         * Unlike Event, every field here is nullable, and experts holds at most one Expert.
         */
        data class RelatedEvent(
            val id: Int?,
            val title: String?,
            val dapLifesChecked: Boolean?,
            val locked: Boolean?,
            val purchased: Boolean?,
            val experts: Expert?,
        )

        data class VideoConferencing(
            val url: String
        )
    }
}
