/*
 * Contract a calendar screen implements so that callers can show loading, errors, a day's events
 * paired with a flag, and a month.
 */
package com.cyvafen.classrooms.calendar

import android.view.View

import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilitiesandroid.CyvafenCalendarDay

import kotlin.Pair

interface CalendarView {
    val viewRoot: View

    fun showError()
    fun clear()
    fun refreshDayEvents()
    fun displayLoading(isLoading: Boolean)
    fun displayDayEvents(events: List<Pair<Event, Boolean>>)
    fun displayMonthEvents(calendarDay: CyvafenCalendarDay)
}
