/*
 * Turns a paginated growth-history response into the growth home screen's data: entries grouped by
 * day as display strings, paging counts, and chart settings for one measurement type.
 * processGrowthEntries settles the unit system once and passes it to both the timeline conversion
 * and the graph conversion, so every formatted string and every plotted value uses the same
 * system. The graph builder lists the percentile curves first and the baby's dashed line last, and
 * getMeasure formats each single measure.
 */
package com.cyvafen.babytracker.domain.mappers

import android.graphics.PointF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.domain.dto.GrowthHomeDto
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.babytracker.utils.enums.Percentiles
import com.cyvafen.babytracker.utils.extension.isMetricSystem
import com.cyvafen.model.PaginatedMeta
import com.cyvafen.model.track.v2.GrowthHistoricalResponse
import com.cyvafen.model.track.v2.GrowthMeasures
import com.cyvafen.model.track.v2.GrowthTableProperties
import com.cyvafen.model.track.v2.GrowthTimelineEntryResponse
import com.cyvafen.model.track.v2.TimelineGrowthEntry
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.ResourceProvider
import com.cyvafen.utilitiesandroid.compose.graph.Axis
import com.cyvafen.utilitiesandroid.compose.graph.GraphProperties
import com.cyvafen.utilitiesandroid.compose.graph.LineData
import com.cyvafen.utilitiesandroid.compose.graph.LineProperties
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString
import java.time.LocalDate

fun processGrowthEntries(
    data: GrowthHistoricalResponse,
    metadata: PaginatedMeta,
    resourceProvider: ResourceProvider,
    currentGrowthType: GrowthType,
    overrideIsMetricSystem: Boolean?
): GrowthHomeDto {
    // An explicit override wins; only when it is null is the system inferred from the last height
    // measurement.
    val isMetricSystem = overrideIsMetricSystem ?: data.lastGrowthMeasurements.height.isMetricSystem()
    return GrowthHomeDto(
        hasHistoricalData = data.historicalData.growth,
        timelineEntries = data.entries.convertToTimelineEntries(resourceProvider, isMetricSystem),
        currentMeasurements = data.currentMeasurements,
        currentPage = metadata.page,
        totalPage = metadata.totalPages,
        totalSize = metadata.total,
        graphProperties = data.tablesProperties.convertToGraphProperties(
            type = currentGrowthType,
            isMetricSystem = isMetricSystem,
        ),
        isMetricSystem = isMetricSystem
    )
}

/**
 * Entries whose measuredAt or its date is null, or whose date converts to null, are skipped. Any
 * dated entry with a null healthCheckId throws on the !! below.
 */
private fun List<GrowthTimelineEntryResponse>.convertToTimelineEntries(
    resourceProvider: ResourceProvider,
    isMetricSystem: Boolean,
): Map<LocalDate, List<TimelineGrowthEntry>> {
    // Each entry is filed under the local calendar day of its converted time. The pairs are then
    // sorted newest day first, and each day's list is sorted newest entry first. associate and
    // toMutableMap keep insertion order, so the descending day order survives in the returned map.
    return mutableMapOf<LocalDate, MutableList<TimelineGrowthEntry>>().apply {
        this@convertToTimelineEntries.forEach { entry ->
            entry.measuredAt?.date?.convertUtcStringToLocalDateTime()?.let { dateTime ->
                getOrPut(dateTime.toLocalDate()) { mutableListOf() }.add(
                    TimelineGrowthEntry(
                        id = entry.healthCheckId!!,
                        start = dateTime,
                        babyAge = entry.measuredAt?.babyAge,
                        height = entry.height.getMeasure(isMetricSystem),
                        weight = entry.weight.getMeasure(isMetricSystem),
                        headCircumference = entry.headCircumference.getMeasure(isMetricSystem),
                        notes = entry.notes ?: ""
                    )
                )
            }

        }
    }
        .toList()
        .sortedByDescending { it.first }
        .associate { it.first to it.second.sortedByDescending { item -> item.start } }
        .toMutableMap()
}

private fun GrowthTableProperties.convertToGraphProperties(
    type: GrowthType,
    isMetricSystem: Boolean
) :GraphProperties?{
    // A type with no table in the response yields no chart at all.
    val properties = when(type){
        GrowthType.HEIGHT -> height
        GrowthType.WEIGHT -> weight
        GrowthType.HEAD -> headCircumference
    } ?: return null
    val growthLines = mutableListOf<LineData>()
    val percentilesProperties = properties.percentilesDataPoints.map { point ->
        val percentileColor = when (point.id.toFloat()) {
            Percentiles.P3.value, Percentiles.P97.value -> Percentiles.P3.color
            Percentiles.P15.value, Percentiles.P85.value -> Percentiles.P15.color
            Percentiles.P50.value -> Percentiles.P50.color
            else -> Color.Transparent
        }.copy(alpha = 0.7f)

        // Each curve point uses the metric or imperial y value that matches the chosen system.
        LineData(
            points = point.points.map { it ->
                PointF(
                    it.x.toFloat(),
                    if (isMetricSystem) it.y.metric else it.y.imperial,
                )
            },
            lineProperties = LineProperties.Solid(
                color = percentileColor,
                smoothLine = true,
                stroke = 2.dp,
                showPoints = false
            )
        )
    }
    // The list order is percentile curves first, then the baby line.
    growthLines.addAll(percentilesProperties)
    // With no baby points, no baby line is added. If points exist but all are filtered out, an
    // empty dashed line is still added.
    if (properties.babyDataPoints.isNotEmpty()) {
        // The filtered points are reversed before plotting, so the line follows the opposite of
        // the response's order.
        properties.babyDataPoints
            // Keep only the baby's points that fall inside the visible axis ranges
            .filter { point ->
                val isWithinX = properties.xAxis.minValue <= point.x &&
                        point.x <= properties.xAxis.maxValue
                // The y bounds are checked in the same system as the plotted value. For example,
                // with metric bounds 45 to 110, a point with y.metric 120 is dropped even if its x
                // is in range.
                if (isMetricSystem) {
                    isWithinX &&
                            properties.yAxis.minValue.decimal <= point.y.metric &&
                            point.y.metric <= properties.yAxis.maxValue.decimal
                } else isWithinX &&
                        properties.yAxis.minValue.imperial <= point.y.imperial &&
                        point.y.imperial <= properties.yAxis.maxValue.imperial
            }
            .map { point ->
                PointF(
                    point.x.toFloat(),
                    if (isMetricSystem) point.y.metric else point.y.imperial
                )
            }
            .reversed()
            .let { points ->
                growthLines.add(
                    LineData(
                        points = points,
                        lineProperties = LineProperties.Dashed(
                            color = Color(Colors.airForceBlue),
                            smoothLine = true,
                            stroke = 2.dp,
                            showPoints = true,
                            pointSize = 5.dp,
                        )
                    )
                )
            }
    }

    // Axis limits come from the same system as the points. Steps are truncated by toInt, so a step
    // of 2.5 becomes 2.
    return GraphProperties(
        showHorizontalGuides = true,
        showVerticalGuides = true,
        xAxis = Axis(
            min = properties.xAxis.minValue.toFloat(),
            max = properties.xAxis.maxValue.toFloat(),
            step = properties.xAxis.step.toInt(),
            color = Color(Colors.tundora).copy(alpha = 0.5f),
            label = properties.xAxis.unitOfMeasure
        ),
        yAxis = Axis(
            min = (if (isMetricSystem) properties.yAxis.minValue.decimal else properties.yAxis.minValue.imperial)
                .toFloat(),
            max = (if (isMetricSystem) properties.yAxis.maxValue.decimal else properties.yAxis.maxValue.imperial)
                .toFloat(),
            step = properties.yAxis.step.toInt(),
            color = Color(Colors.tundora).copy(alpha = 0.5f),
            label = properties.yAxis.unitOfMeasure
        ),
        axisColor = Color.Black.copy(alpha = 0.05f),
        dataSet = growthLines
    )
}


/**
 * A null measure, or one with no value in the chosen system, shows "---".
 */
private fun GrowthMeasures?.getMeasure(isMetricSystem: Boolean): String {
    if (this == null) return "---"
    val measure = if (isMetricSystem) {
        // Weight takes precedence over length in each system: kg before cm, and lb before in. A
        // metric request on a measure that carries only lb gives "---", even though a value
        // exists.
        kg?.let { Pair(it.toDouble(), "kg") } ?: cm?.let { Pair(it.toDouble(), "cm") }
    } else {
        lb?.let { Pair(it.toDouble(), "lb") } ?: inch?.let { Pair(it.toDouble(), "in") }
    }
    // The number is formatted for the locale and followed by its unit, for example "3.5 kg".
    return measure?.let { "${it.first.toLocaleString()} ${it.second}" } ?: "---"
}
