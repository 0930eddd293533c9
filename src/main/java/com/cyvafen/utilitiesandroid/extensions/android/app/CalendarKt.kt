package com.cyvafen.utilitiesandroid.extensions.android.app

import java.util.Calendar

/* Method to check if this date is the same as the given date ignoring the time */
fun Calendar.isSameDay(other: Calendar): Boolean {
    // Each Calendar's fields are read in its own time zone, so the two must share a zone for this
    // to mean the same local day.
    return this[Calendar.YEAR] == other[Calendar.YEAR] &&
        this[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]
}
