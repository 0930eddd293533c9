/*
 * Defines actions for rows of saved events, built on the stored LocalEvent with a row color rather
 * than a day and time pair.
 */
package com.cyvafen.classrooms.calendar.eventsuiactions

import com.cyvafen.classrooms.calendar.cache.database.LocalEvent

sealed class SavedEventItemUiAction {
    data class EventItemClick(
        val eventId: String,
        val itemColor: Int
    ): SavedEventItemUiAction()
    data class EventItemShareClick(val event: LocalEvent): SavedEventItemUiAction()

    object EventBtnClick {
        /**
         * Because event is private, a handler matching BrowseCatalog cannot read it, yet equality
         * and toString still use it.
         */
        data class BrowseCatalog(private val event: LocalEvent): SavedEventItemUiAction()

        data class EventItemDetail(
            val event: LocalEvent,
            val itemColor: Int
        ): SavedEventItemUiAction()

        data class JoinEventItem(val event: LocalEvent): SavedEventItemUiAction()
    }
}
