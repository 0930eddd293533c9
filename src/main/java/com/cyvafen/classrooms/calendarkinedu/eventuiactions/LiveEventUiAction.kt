/*
 * Defines the closed set of actions a live-event item can emit, so a `when` over LiveEventUiAction
 * can be exhaustive without an else branch.
 */
package com.cyvafen.classrooms.calendarkinedu.eventuiactions

import com.cyvafen.model.classrooms.Event

sealed class LiveEventUiAction {

    data class EventClick(
        val event: Event,
        val eventDay: Long,
        val eventColor: Int
    ) : LiveEventUiAction()

    data class EventShareClick(val event: Event) : LiveEventUiAction()

    /**
     * EventBtnClick is only a grouping object, not an action; its nested classes still extend
     * LiveEventUiAction directly.
     */
    object EventBtnClick {
        data class EventSave(val event: Event) : LiveEventUiAction()
        data class JoinEvent(val event: Event) : LiveEventUiAction()
        data class EventDetail(
            val event: Event,
            val eventDay: Long,
            val eventColor: Int
        ) : LiveEventUiAction()
    }
}
