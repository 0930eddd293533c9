/*
 * Chooses either the current day or a specific day given by number.
 */
package com.cyvafen.dap.data

sealed class DapDaySelector {
    object CurrentDaySelector : DapDaySelector()
    data class SpecificDaySelector(val selectedDay: Int) : DapDaySelector()
}
