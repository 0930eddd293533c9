/*
 * Immutable value pairing a baby's details with a day, hour and minute.
 */
package com.cyvafen.model.dap.reminder

data class RecurringAlarm(
    val babyId: Int,
    val babyName: String,
    val dayOfWeek: Int,
    val hourOfDay: Int,
    val minute: Int,
    val gender: String
)
