/*
 * Renders the growth value matching a unit symbol with its unit, returning a dash placeholder for
 * a blank or unknown unit or a missing value.
 */
package com.cyvafen.babytracker.utils.extension

import com.cyvafen.model.track.v2.GrowthMeasures
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

fun GrowthMeasures?.formatToString(unit: String?): String {
    if (unit.isNullOrBlank()) return "---"
    val value = when (unit) {
        "kg" -> this?.kg
        "cm" -> this?.cm
        "lb" -> this?.lb
        "in" -> this?.inch
        else -> null
    }?.toLocaleString() ?: ""
    return if (value.isBlank()) "---" else "$value $unit"
}
