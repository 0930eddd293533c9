/*
 * Holds an hour of day and a minute, and formats them as 12-hour clock text.
 */
package com.cyvafen.reminders.reminderv2.addreminder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class TimeState(val hour: Int, val minute: Int) {
    val timeString: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Hour 14, minute 5 gives "2:05 PM" under an English locale.
            return SimpleDateFormat("h:mm a", Locale.getDefault())
                .format(calendar.time)
        }
}
