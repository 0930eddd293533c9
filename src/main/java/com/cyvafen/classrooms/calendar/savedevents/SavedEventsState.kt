/*
 * States a saved-events view renders: Loading and Error carry a show flag for their indicator,
 * RenderSavedEvents carries events grouped by date, and EmptyEvents carries nothing.
 */
package com.cyvafen.classrooms.calendar.savedevents

import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import java.util.Date

sealed class SavedEventsState {
    data class Loading(val show: Boolean): SavedEventsState()

    data class RenderSavedEvents(val events: Map<Date, List<LocalEvent>>): SavedEventsState()

    data class Error(val show: Boolean) : SavedEventsState()

    object EmptyEvents : SavedEventsState()
}
