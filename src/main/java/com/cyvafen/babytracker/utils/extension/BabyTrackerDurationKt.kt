/*
 * Converts baby-tracker durations to minute counts or labelled hour and minute text, rounding 30
 * or more seconds up to a whole minute; null fields count as zero in text.
 */
package com.cyvafen.babytracker.utils.extension

import com.cyvafen.model.track.v2.BabyTrackerDuration
import com.cyvafen.model.track.v2.Duration

fun BabyTrackerDuration.toFormattedString(
    useEmptyLabel: Boolean = false,
    hourLabel: String = "hrs",
    minuteLabel: String = "min",
    middleDashEmpty: String = "---"
):String {
    return if(this.seconds == 0 && this.minutes == 0 && this.hours == 0) {
        middleDashEmpty
    } else {
        var hoursCount = this.hours ?: 0
        // Seconds of 30 or more round up to the next minute
        var minutesCount = (this.minutes ?: 0) + if ((this.seconds?:0) >= 30) 1 else 0
        // Rounding can overflow the minutes, e.g. 1 h 59 min 45 s gives 60 minutes, carried to "2
        // hrs 0 min".
        if (minutesCount >= 60) {
            hoursCount += minutesCount / 60
            minutesCount %= 60
        }

        val durHs = if (hoursCount > 0) "$hoursCount $hourLabel" else ""
        // Zero minutes still print, so a whole hour reads as "2 hrs 0 min".
        val durMins = if (minutesCount > 0) "$minutesCount $minuteLabel" else "0 $minuteLabel"
        var durationString = durHs + (if(durHs.isNotEmpty() && durMins.isNotEmpty()) " " else "") + durMins
        if (durationString.isEmpty()) {
            durationString = if(!useEmptyLabel) "0 $minuteLabel"
            else middleDashEmpty
        }
        durationString
    }
}

@Deprecated("")
fun Duration.toMinutes() = (this.hours*60 + this.minutes + if(this.seconds >= 30) 1 else 0)

fun BabyTrackerDuration.toMinutes(): Int {
    val hours = this.hours
    val minutes = this.minutes
    val seconds = this.seconds
    // Any null field gives 0. Seconds of 30 or more round up, so 1 h 2 min 30 s gives 63.
    return if (hours == null || minutes == null || seconds == null) { 0 }
    else (hours*60 + minutes + if(seconds >= 30) 1 else 0)
}

/**
 * Fractional seconds are truncated, then integer division splits hours and leftover minutes, e.g.
 * 3725.9 gives "1 hrs 2 min", dropping remaining seconds.
 */
fun secondsToHoursWithMinutes(sec: Double):String {
    val seconds: Int = sec.toInt()
    return try {
        "${seconds / 3600} hrs ${(seconds % 3600) / 60} min"
    } catch (e: Exception) {
        "---"
    }
}
