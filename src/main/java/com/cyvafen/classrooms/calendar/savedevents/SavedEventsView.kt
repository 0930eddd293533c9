/*
 * A saved-events view exposes its root, renders states, and releases resources through clear.
 */
package com.cyvafen.classrooms.calendar.savedevents

import android.view.View

interface SavedEventsView {

    val rootView: View

    fun renderState(state: SavedEventsState)

    fun clear()

}
