/*
 * Defines the closed set of actions a calendar event list can emit, so a `when` over them can be
 * exhaustive. Card taps carry the event id with display values, while button actions carry the
 * full Event.
 */
package com.cyvafen.classrooms.calendar.eventsuiactions

import com.cyvafen.model.classrooms.Event

sealed class EventUiAction {
    data class EventClick(
        val eventId: String,
        val eventDay: Long,
        val eventColor: Int,
        val eventStartEndTime: Pair<String, String>
    ): EventUiAction()
    data class EventShareClick(val event: Event): EventUiAction()

    /**
     * This object only groups names and is not itself an action, but its nested classes extend
     * EventUiAction directly.
     */
    object EventBtnClick {
        data class EventDetail(
            val event: Event,
            val eventDay: Long,
            val eventColor: Int,
            val eventStartEndTime: Pair<String, String>
        ): EventUiAction()

        data class EventSave(val event: Event): EventUiAction()

        data class JoinEvent(val event: Event): EventUiAction()
    }
}
