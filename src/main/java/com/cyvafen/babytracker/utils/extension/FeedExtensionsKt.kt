/*
 * Formats volumes in a chosen unit and classifies unit symbols as metric or imperial, using the
 * UnitSystem symbol strings as the reference set.
 */
package com.cyvafen.babytracker.utils.extension

import com.cyvafen.babytracker.utils.enums.UnitSystem
import com.cyvafen.model.track.v2.LastMeasurementUnit
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

fun VolumeMeasurement.toUnitFormat(isNew: Boolean): String {
    val result = isNew.let {
        if (it) {
            Pair(this.ml, "ml")
        } else {
            Pair(this.oz, "oz")
        }
    }
    return "${result.first.toLocaleString()} ${result.second}"
}

fun LastMeasurementUnit.isMetricSystem() = this.symbol.isMetricSystem()

fun String.isSymbolMetricSystem() = this.isMetricSystem()

/**
 * Listed metric symbols give true, oz and lb give false; any other string, unknown ones included,
 * counts as metric unless it equals the inch symbol.
 */
private fun String.isMetricSystem(): Boolean {
    return when (this) {
        UnitSystem.Metric.ML.symbol,
        UnitSystem.Metric.KG.symbol,
        UnitSystem.Metric.CM.symbol -> true
        UnitSystem.Imperial.OZ.symbol,
        UnitSystem.Imperial.LB.symbol -> false
        else -> this != UnitSystem.Imperial.IN.symbol
    }
}
