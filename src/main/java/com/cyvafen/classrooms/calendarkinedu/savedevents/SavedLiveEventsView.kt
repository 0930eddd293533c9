/*
 * Contract for the view: render states, expose the root view, release the list.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents

import android.view.View

interface SavedLiveEventsView {
    fun renderState(state : SavedLiveEventsState)
    fun getRootView() : View
    fun clear()
}
