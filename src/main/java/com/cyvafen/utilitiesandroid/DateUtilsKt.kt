/*
 * Reads an instant's year-to-minute fields in UTC and returns the instant at which the same
 * wall-clock reading falls in the device's default zone. On a UTC+2 device, 10:00 UTC becomes
 * 10:00 local, which is 08:00 UTC.
 */
@file:JvmName("DateUtilsKt")

package com.cyvafen.utilitiesandroid

import java.util.Calendar
import java.util.TimeZone

fun epochToLocalTimeZoneConvertor(epochMillis: Long): Long {
    val startCalendar: Calendar = Calendar.getInstance()
    startCalendar.timeZone = TimeZone.getTimeZone("UTC")
    startCalendar.timeInMillis = epochMillis
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(
        startCalendar.get(Calendar.YEAR),
        startCalendar.get(Calendar.MONTH),
        startCalendar.get(Calendar.DAY_OF_MONTH),
        startCalendar.get(Calendar.HOUR_OF_DAY),
        startCalendar.get(Calendar.MINUTE)
    )
    calendar.timeZone = TimeZone.getDefault()
    return calendar.timeInMillis
}
