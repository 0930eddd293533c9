/*
 * Lists the user actions the live event detail screen can emit, each carrying the Event or URL its
 * handler needs.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.state

import com.cyvafen.model.classrooms.Event

sealed class LiveEventDetailUiAction {
    /**
     * A plain grouping object, not itself an action; only its nested types extend
     * LiveEventDetailUiAction.
     */
    object EventBtnClick {
        object BrowseCatalog : LiveEventDetailUiAction()
        data class EventSave(val event: Event) : LiveEventDetailUiAction()
        data class JoinEvent(val event: Event): LiveEventDetailUiAction()
    }
    object BackButton : LiveEventDetailUiAction()
    data class EventShareClick(val event: Event) : LiveEventDetailUiAction()
    data class EventRemoveClick(val event: Event) : LiveEventDetailUiAction()
    data class OpenLink(val url: String) : LiveEventDetailUiAction()
    object OnRetryClick : LiveEventDetailUiAction()
}
