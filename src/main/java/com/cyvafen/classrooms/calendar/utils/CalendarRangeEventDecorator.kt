/*
 * Puts the same dot span on every calendar day that isInRange places within the range held by the
 * pair.
 */
package com.cyvafen.classrooms.calendar.utils

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarRangeEventDecorator(
    private val dotRadius: Float,
    private val dotColor: Int,
    private val date: Pair<CalendarDay, CalendarDay>
) :
    DayViewDecorator {

    /**
     * The pair's first value goes in as the range start and its second as the end, unchanged.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean = day.isInRange(date.first, date.second)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(
            CyvafenDotSpan(
                dotRadius,
                dotColor
            )
        )
    }
}
