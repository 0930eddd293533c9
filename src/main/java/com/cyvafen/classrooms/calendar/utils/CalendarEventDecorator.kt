/*
 * Adds a dot of the given radius and color under each calendar day found in a fixed set of dates.
 */
package com.cyvafen.classrooms.calendar.utils

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarEventDecorator(
    private val dotRadius: Float,
    private val dotColor: Int,
    private val dates: Set<CalendarDay>
) : DayViewDecorator {

    /**
     * Matching is by set lookup on CalendarDay equality, so an empty set decorates no day.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean = dates.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(
            CyvafenDotSpan(
                dotRadius,
                dotColor
            )
        )
    }

}
