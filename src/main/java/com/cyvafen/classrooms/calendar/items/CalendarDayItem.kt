/*
 * Day cell holder for the calendar view: it binds the day layout once, exposes its views to the
 * code that renders each day, and reports a click on the cell with the day it holds.
 */
package com.cyvafen.classrooms.calendar.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvafen.classrooms.databinding.ClassroomsCalendarDayItemBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer

class CalendarDayItem(view: View, onCalendarClick: (CalendarDay) -> Unit) :
    ViewContainer(view) {

    private val binding = ClassroomsCalendarDayItemBinding.bind(view)
    val dayLabel: TextView = binding.dayLabel
    val selectedDayIndicator: ImageView = binding.selectedDayIndicator
    val startDivider: View = binding.startDivider
    val endDivider: View = binding.endDivider

    /**
     * Must be assigned before the cell is clicked, or reading it throws; the listener reads it at
     * click time.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener {
            onCalendarClick.invoke(day)
        }
    }
}
