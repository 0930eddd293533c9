/*
 * Pairs the chart axes with the baby's plotted points and the percentile curves for one growth
 * metric.
 */
package com.cyvafen.model.track.v2

data class GrowthProperties (
    val xAxis: XAxis,
    val yAxis: YAxis,
    val babyDataPoints: List<DataPoints>,
    val percentilesDataPoints: List<PercentileDataPoints>
)
