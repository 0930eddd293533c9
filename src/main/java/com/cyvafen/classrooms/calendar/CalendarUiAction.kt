/*
 * User actions on the calendar screen: tapping a day, changing the month, or asking for past
 * events.
 */
package com.cyvafen.classrooms.calendar

import com.cyvafen.utilitiesandroid.CyvafenCalendarDay

sealed class CalendarUiAction {
    data class CalendarDayClick(val calendarDay: CyvafenCalendarDay) : CalendarUiAction()
    data class MonthChangeClick(val calendarDay: CyvafenCalendarDay) : CalendarUiAction()
    object MyPastEventsClick : CalendarUiAction()
}
