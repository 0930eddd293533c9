/*
 * Closed set of screen states: Loading and Error carry a visibility flag, and RenderSavedEvents
 * groups events by date.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents

import com.cyvafen.model.classrooms.Event
import java.util.Date

sealed class SavedLiveEventsState {
    object EmptyEvents : SavedLiveEventsState()
    data class Error(val show : Boolean) : SavedLiveEventsState()
    data class Loading(val show : Boolean) : SavedLiveEventsState()
    data class RenderSavedEvents(val events : Map<Date, List<Event>>) : SavedLiveEventsState()
}
