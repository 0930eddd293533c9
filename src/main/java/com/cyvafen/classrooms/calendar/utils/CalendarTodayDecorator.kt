/*
 * Shows today's date on the calendar in bold, in the text color given to the constructor.
 */
package com.cyvafen.classrooms.calendar.utils

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarTodayDecorator(private val color: Int) : DayViewDecorator {

    /**
     * Taken once when the decorator is built and never updated, so the highlight stays on that day
     * for this object's life.
     */
    private var todayDate: CalendarDay = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean = day == todayDate

    override fun decorate(view: DayViewFacade) {
        // Both spans go on the same day view, so its text gets the color and the bold style
        // together.
        view.addSpan(ForegroundColorSpan(color))
        view.addSpan(StyleSpan(Typeface.BOLD))
    }

}
