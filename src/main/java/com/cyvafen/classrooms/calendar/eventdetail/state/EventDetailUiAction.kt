/*
 * Lists the user actions the event detail screen can report, as sealed subclasses so that a when
 * over them can be exhaustive. The three button actions sit inside EventBtnClick, which is only a
 * namespace object and not an action itself.
 */
package com.cyvafen.classrooms.calendar.eventdetail.state

import com.cyvafen.model.classrooms.Event

sealed class EventDetailUiAction {
    object BackButton : EventDetailUiAction()
    data class EventRemoveClick(val event: Event) : EventDetailUiAction()
    data class EventShareClick(val event: Event) : EventDetailUiAction()

    object EventBtnClick {
        object BrowseCatalog : EventDetailUiAction()
        data class EventSave(val event: Event) : EventDetailUiAction()
        data class JoinEvent(val event: Event) : EventDetailUiAction()
    }

    object OnRetryClick : EventDetailUiAction()
    data class OpenLink(val url: String) : EventDetailUiAction()
}
