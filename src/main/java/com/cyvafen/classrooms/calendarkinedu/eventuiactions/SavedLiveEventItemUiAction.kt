/*
 * Defines the closed set of actions for saved live-event items, so a `when` over
 * SavedLiveEventItemUiAction can cover every case.
 */
package com.cyvafen.classrooms.calendarkinedu.eventuiactions

import com.cyvafen.model.classrooms.Event

sealed class SavedLiveEventItemUiAction {

    data class EventItemClick(
        val event: Event,
        val itemColor: Int
    ) : SavedLiveEventItemUiAction()

    data class EventItemShareClick(val event: Event) : SavedLiveEventItemUiAction()

    object EventBtnClick {
        data class JoinEventItem(val event: Event) : SavedLiveEventItemUiAction()
        /**
         * Because event is private, it still counts in equals, hashCode and toString, but code
         * outside the class cannot read it.
         */
        data class BrowseCatalog(private val event: Event) : SavedLiveEventItemUiAction()
        data class EventItemDetail(
            val event: Event,
            val itemColor: Int
        ) : SavedLiveEventItemUiAction()
    }
}
