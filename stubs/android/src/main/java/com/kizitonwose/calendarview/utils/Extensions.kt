// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview), which Maven Central
// does not serve: month steps and the day cell size.
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth get() = this.plusMonths(1)

val YearMonth.previous: YearMonth get() = this.minusMonths(1)

data class Size(val width: Int, val height: Int)
