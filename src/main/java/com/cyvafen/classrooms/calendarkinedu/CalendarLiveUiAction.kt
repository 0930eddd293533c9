package com.cyvafen.classrooms.calendarkinedu

import com.cyvafen.utilitiesandroid.CyvafenCalendarDay

/**
 * Inputs the calendar screen sends; day and month changes carry the chosen CyvafenCalendarDay.
 */
sealed class CalendarLiveUiAction {
    data class CalendarDayClick(val calendarDay: CyvafenCalendarDay) : CalendarLiveUiAction()
    object OpenPPClick : CalendarLiveUiAction()
    object MyPastEventsClick : CalendarLiveUiAction()
    data class MonthChangeClick(val calendarDay: CyvafenCalendarDay) : CalendarLiveUiAction()
}
