package com.cyvafen.tapv2.utils

import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.fromUtcToLocalDate
import java.util.Calendar

/**
 * True when the live class starts on the device's current day. The start date comes from the
 * backend in UTC and is compared in the device's time zone, as the class cards show it.
 */
fun Event.isClassToday(): Boolean {
    val start = Calendar.getInstance().apply { time = fromUtcToLocalDate(startDate) }
    val now = Calendar.getInstance()
    return start[Calendar.YEAR] == now[Calendar.YEAR] &&
        start[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
}
