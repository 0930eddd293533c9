/*
 * Holds the calendar's selected day, which stays null until one is set.
 */
package com.cyvafen.classrooms.calendarkinedu

import com.cyvafen.utilitiesandroid.CyvafenCalendarDay

data class UiState(
    val selectedDay: CyvafenCalendarDay? = null
)
