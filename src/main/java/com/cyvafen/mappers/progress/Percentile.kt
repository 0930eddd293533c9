/*
 * Selects which percentile average getPercentiles reads for a curve.
 */
package com.cyvafen.mappers.progress

internal enum class Percentile {
    PERCENTILE_10,
    PERCENTILE_25,
    PERCENTILE_75,
    PERCENTILE_90,
}
