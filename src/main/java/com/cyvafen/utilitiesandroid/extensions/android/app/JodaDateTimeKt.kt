package com.cyvafen.utilitiesandroid.extensions.android.app

import java.util.Calendar
import kotlin.math.abs
import org.joda.time.DateTime

/**
 * Builds the current date time and shifts it back by the given offset in hours
 */
fun DateTime.currentRealDateTime(time: Int): DateTime {
  // The receiver is ignored and the device clock is read. Milliseconds are dropped.
  val cal = Calendar.getInstance()
  var dateTime = DateTime(
      cal[Calendar.YEAR],
      cal[Calendar.MONTH] + 1,
      cal[Calendar.DAY_OF_MONTH],
      cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE], cal[Calendar.SECOND]
  )
  dateTime = when {
    // A positive offset moves back and a negative one moves forward. For example, 3 at 10:00 gives
    // 07:00, and -3 gives 13:00.
    time > 0 -> dateTime.minusHours(time)
    time < 0 -> dateTime.plusHours(abs(time))
    else -> dateTime
  }
  return dateTime
}
