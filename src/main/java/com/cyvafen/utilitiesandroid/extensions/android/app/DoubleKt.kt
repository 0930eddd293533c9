/*
 * Numeric formatting helpers: half-up rounding to a BigDecimal, currency text built on that
 * rounding, and locale number text without grouping separators.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * BigDecimal(double) keeps the exact binary value, so 2.675 (stored just below it) rounds to 2.67,
 * not 2.68.
 */
fun Double.roundHalfUp(scale: Int = 2): BigDecimal = BigDecimal(this).setScale(scale, RoundingMode.HALF_UP)

@Deprecated("Use this only for reference when asking to design in case a currency price format is needed, normally this is managed by the store SDKs")
fun Double.formatAsCurrency(locale: Locale = Locale.US, digits: Int = 2): String {
  val format = NumberFormat.getCurrencyInstance(locale).format(this.roundHalfUp(digits))
  return format
}

fun Number.toLocaleString(): String {
  val format: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
  format.isGroupingUsed = false
  return format.format(this)
}
