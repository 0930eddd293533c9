/*
 * Holds a 24-hour hour and minute and formats them as locale-dependent 12-hour text, so hour 14,
 * minute 5 gives "2:05 PM" in English.
 */
package com.cyvafen.reminders.reminderv2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class TimeState(
    val hour: Int,
    val minute: Int
) {
    val timeString: String get() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.let {
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(it.time)
    }
}
