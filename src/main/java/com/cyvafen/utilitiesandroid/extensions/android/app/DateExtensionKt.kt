/*
 * Formats a Date as text with the formatter from getFormatOfLocale, defaulting to year-month-day.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

import com.cyvafen.utilities.getFormatOfLocale
import java.util.Date

fun Date.todayDateString(pattern: String = "yyyy-MM-dd"): String {
  val sdf = getFormatOfLocale(pattern)
  return sdf.format(this)
}
