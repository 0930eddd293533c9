/*
 * String helpers for HTML display, capitalization, URL scheme checks, color parsing and number
 * extraction, each returning a new value and leaving the receiver unchanged.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.Locale

@Suppress("DEPRECATION")
fun String.setLinkableHtmlText(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
  Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
  Html.fromHtml(this)
}

fun String.capitalizeFirstChar():String = if (this.isNotEmpty()) this[0].let { char ->
  if (char.isLowerCase()) char.titlecase(
      Locale.getDefault()
  ) else char.toString()
} + this.substring(1) else this

fun String.checkUrlFormat() = if (!this.contains("https://") && !this.contains("http://")) "https://$this"
else this

/**
 * Null or empty input returns defaultColor; any other input goes to Color.parseColor, with "#"
 * added when missing.
 */
fun String?.parseHexColorToColor(defaultColor: Int = Color.WHITE): Int {
  return if (isNullOrEmpty()) {
    defaultColor
  } else if (startsWith("#")) {
    Color.parseColor(this)
  } else {
    Color.parseColor("#$this")
  }
}

/**
 * Extract just the digits from a string and convert it to Int
 */
fun String.extractDigitsAsInt(): Int = this.replace(Regex("[^\\d]"), "").toIntOrNull() ?: 0

/**
 * Non-numeric text counts as 0, so "5" gives 300 and "abc" gives 0.
 */
fun String.convertMinutesToSeconds(): Long = (this.toLongOrNull()?:0)*60

/**
 * Check that the value is neither blank nor the literal "null"
 */
fun String.isValidLpValue(): Boolean = !isNullOrBlank() && this != "null"

private val REGEX_CATEGORY_FORMAT = Regex("\\p{Cf}")
