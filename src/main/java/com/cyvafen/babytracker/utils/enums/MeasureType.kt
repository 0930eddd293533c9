/*
 * Lists the weight and length units with their symbol strings and a flag that marks the metric
 * units.
 */
package com.cyvafen.babytracker.utils.enums

import com.cyvafen.babytracker.R

enum class MeasureType(val symbol: Int, val belongsToMetric: Boolean) {
    KILOGRAMS(R.string.kg_label, true),
    POUNDS(R.string.lb_label, false),
    CENTIMETERS(R.string.cm_label, true),
    INCHES(R.string.in_label, false)
}
