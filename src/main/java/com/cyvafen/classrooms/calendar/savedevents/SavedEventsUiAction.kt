/*
 * User actions the saved-events view reports to its listener.
 */
package com.cyvafen.classrooms.calendar.savedevents

sealed class SavedEventsUiAction {
    object PastEventsClick : SavedEventsUiAction()

    object BackButtonClick: SavedEventsUiAction()
}
