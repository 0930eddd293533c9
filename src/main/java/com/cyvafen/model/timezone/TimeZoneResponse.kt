/*
 * Holds a time zone reply: local and UTC date strings, Unix time, offset and day and week numbers.
 */
package com.cyvafen.model.timezone

data class TimeZoneResponse(
    val datetime: String,
    val dayOfWeek: Int,
    val dayOfYear: Int,
    val timezone: String,
    val unixTime: Long,
    val utcDateTime: String,
    val utcOffset: Int,
    val weekNumber: Int,
)
