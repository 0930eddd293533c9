package com.cyvafen.interactors.extension

import com.cyvafen.data.IBabyPrefs

fun IBabyPrefs.isToddler(): Boolean {
    // The comparison is strict, so exactly 48 months is not a toddler.
    return babyDevAgeInMonths > 48
}

/**
 * Reads the receiver as an age in months, with the same strict bound as above.
 */
fun Int.isToddler(): Boolean = this > 48
