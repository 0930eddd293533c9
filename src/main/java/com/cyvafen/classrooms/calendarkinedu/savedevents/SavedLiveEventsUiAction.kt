/*
 * The two navigation clicks the view reports to its listener.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents

sealed class SavedLiveEventsUiAction {
    object PastEventsClick : SavedLiveEventsUiAction()
    object BackButtonClick : SavedLiveEventsUiAction()
}
