package com.cyvafen.interactors.extension

import com.cyvafen.data.IBabyPrefs

fun IBabyPrefs.isToddler(): Boolean {
    // The comparison is strict, so exactly 48 months is not a toddler.
    return babyDevAgeInMonths > 48
}
