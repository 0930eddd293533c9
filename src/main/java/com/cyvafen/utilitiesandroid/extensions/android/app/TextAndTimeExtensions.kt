package com.cyvafen.utilitiesandroid.extensions.android.app

import java.util.Calendar

/**
 * Drops the invisible format characters (zero-width spaces, direction marks) that a copied link
 * can carry, then trims the blanks around it.
 */
fun String.removeFormatCharactersAndTrim(): String =
    filterNot { Character.getType(it) == Character.FORMAT.toInt() }.trim()

/**
 * A date and time picked for something that already happened can't lie in the future: a later
 * one becomes now.
 */
fun Calendar.validateDateTimeSelected(): Calendar {
    val now = Calendar.getInstance(timeZone)
    return if (after(now)) now else this
}
