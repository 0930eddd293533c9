/*
 * Screen contract: toggle loading, show or refresh day events, clear, and expose the root View.
 */
package com.cyvafen.classrooms.calendarkinedu

import android.view.View
import com.cyvafen.model.classrooms.Event

interface CalendarLiveView {

    fun displayLoading(shouldShow: Boolean)

    fun displayDayEvents(events: List<Event>)

    fun refreshDayEvents()

    fun clear()

    val viewRoot: View
}
