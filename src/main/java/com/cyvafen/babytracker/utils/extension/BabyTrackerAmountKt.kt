/*
 * Formats a nullable feed amount for display, showing millilitres or ounces by flag and a dash
 * placeholder when nothing is recorded.
 */
package com.cyvafen.babytracker.utils.extension

import com.cyvafen.model.track.v2.BabyTrackerAmount
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

fun BabyTrackerAmount?.isUsed() = this != null && (this.ml > 0 || this.oz > 0)

fun BabyTrackerAmount?.formatMeasure(isNew: Boolean, isWithUnitFormat: Boolean = true): String {
    // A non-null amount with both values at zero also counts as empty.
    return if (this == null || (this.ml == 0.0 && this.oz == 0.0)) "---"
    else {
        val result = isNew.let {
            if (it) {
                Pair(this.ml, "ml")
            } else {
                Pair(this.oz, "oz")
            }
        }
        if (isWithUnitFormat) result.first.toLocaleString() + " " + result.second
        else result.first.toLocaleString()
    }
}
