/*
 * Sets of single CalendarDay values and of CalendarDay pairs; duplicates collapse.
 */
package com.cyvafen.classrooms.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlin.Pair

data class MonthEvents(
    val singleDayEvents: Set<CalendarDay>,
    val rangeDaysEvents: Set<Pair<CalendarDay,CalendarDay>>
)
