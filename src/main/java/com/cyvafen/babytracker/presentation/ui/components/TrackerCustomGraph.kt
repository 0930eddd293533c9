/*
 * Draws a day-by-hour tracker graph in one multi-content Layout: hour labels down the left, a day
 * header across the top, a grid of dividers, entry bars and a current-time indicator. The measure
 * policy reads the six content slots by list index. It measures the hour labels first, because
 * their width sets the left gutter and their summed height sets the grid height. Entry bars and
 * the indicator are sized and placed from TrackGraphParentData, which timeTrackGraph builds from a
 * start and end time. The policy casts the parentData of every entry bar and of the indicator to
 * that type, so each of them must carry that modifier.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import com.cyvafen.dto.babytracker.TrackerGraphEntry
import com.cyvafen.utilitiesandroid.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

@Composable
fun TrackerCustomGraph(
    modifier: Modifier = Modifier,
    trackerEntries: List<TrackerGraphEntry>,
    startDate: LocalDate,
    endDate: LocalDate,
    hours: List<LocalTime>,
    indicatorCurrentTime: LocalDateTime,
    weekDaysHeader: @Composable () -> Unit,
    dayHour: @Composable (String) -> Unit,
    entryBar: @Composable (TrackerGraphEntry) -> Unit,
    timeIndicator: @Composable (LocalDateTime) -> Unit,
) {
    // The day count is inclusive of both ends, so a Monday to Sunday range gives 6 + 1 = 7
    // columns.
    val totalDays = ChronoUnit.DAYS.between(startDate, endDate).toInt() + 1
    val multiContentMeasurePolicy = object : MultiContentMeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<List<Measurable>>, constraints: Constraints
        ): MeasureResult {
            // Hour labels get the parent constraints unchanged, and the first label's width
            // becomes the left gutter for everything else.
            val dayHoursMeasure = measurables[1].map { measurable ->
                measurable.measure(constraints)
            }
            // Shrinking the horizontal bounds by the gutter width keeps the gutter and the header
            // together within the parent's width.
            val headerConstraints =
                constraints.offset(horizontal = -(dayHoursMeasure.firstOrNull()?.width ?: 0))
            // A single-day range forces the header to zero height, so the grid starts at the top
            // edge.
            val weekdaysHeaderMeasurable = if (startDate == endDate) {
                measurables[0].first().measure(headerConstraints.copy(minHeight = 0, maxHeight = 0))
            } else {
                measurables[0].first().measure(headerConstraints)
            }
            // The grid height is the sum of the label heights; for example, 24 labels of 40 px
            // give 960 px.
            val totalHeight = dayHoursMeasure.sumOf { it.height }
            val height = (weekdaysHeaderMeasurable.height + totalHeight).coerceAtLeast(0)
            val graphStartWidth = dayHoursMeasure.firstOrNull()?.width ?: 0
            val width = graphStartWidth + weekdaysHeaderMeasurable.width
            // Integer division drops any remainder, so 705 px over 7 days gives columns 100 px
            // wide.
            val dayWidth = (weekdaysHeaderMeasurable.width / totalDays).coerceAtLeast(0)
            val entryBars = measurables[2].map { measurable ->
                val parentData = (measurable.parentData as TrackGraphParentData)
                // The duration is a fraction of the whole hour span, so 90 minutes over 24 hours
                // is 0.0625 of 960 px, which gives a bar 60 px tall.
                val entryBarHeight =
                    (totalHeight * parentData.duration).roundToInt().coerceAtLeast(0)
                measurable.measure(
                    constraints.copy(
                        minWidth = dayWidth,
                        maxWidth = dayWidth,
                        minHeight = entryBarHeight,
                        maxHeight = entryBarHeight,
                    ))
            }
            val horizontalLines = measurables[3].map { measurable ->
                measurable.measure(
                    constraints.copy(
                        minWidth = weekdaysHeaderMeasurable.width.coerceAtLeast(0),
                        maxWidth = weekdaysHeaderMeasurable.width.coerceAtLeast(0),
                    )
                )
            }
            val verticalLines = measurables[4].map { measurable ->
                measurable.measure(
                    constraints.copy(
                        minHeight = totalHeight.coerceAtLeast(0),
                        maxHeight = totalHeight.coerceAtLeast(0),
                    )
                )
            }
            // The indicator is held to one day column in width but may take any height the parent
            // allows.
            val timeIndicator = measurables[5].first().measure(
                constraints.copy(
                    minWidth = (weekdaysHeaderMeasurable.width / totalDays).coerceAtLeast(0),
                    maxWidth = (weekdaysHeaderMeasurable.width / totalDays).coerceAtLeast(0),
                )
            )
            // Children are placed in drawing order, so the dividers sit beneath the labels, the
            // bars and the indicator.
            return layout(width, height) {
                // With totalDays + 1 vertical lines, line i lands on the left edge of column i and
                // the last one closes the right edge.
                verticalLines.forEachIndexed { index, placeable ->
                    placeable.place(
                        x = graphStartWidth + index * dayWidth,
                        y = weekdaysHeaderMeasurable.height
                    )
                }
                // Row lines are spaced by the first label's height, which lines them up with the
                // labels only when all labels share one height.
                horizontalLines.forEachIndexed { index, placeable ->
                    placeable.place(
                        x = graphStartWidth,
                        y = (index * (dayHoursMeasure.firstOrNull()?.height
                            ?: 0) + weekdaysHeaderMeasurable.height).coerceAtLeast(0)
                    )
                }
                weekdaysHeaderMeasurable.place(graphStartWidth, 0)
                // Each label is lifted 12 px so its text sits across its row line, and the clamp
                // keeps the first label inside the layout.
                dayHoursMeasure.forEachIndexed { index, placeable ->
                    placeable.place(
                        x = 0,
                        y = (index * (dayHoursMeasure.firstOrNull()?.height
                            ?: 0) + weekdaysHeaderMeasurable.height - 12).coerceAtLeast(0)
                    )
                }
                // The offset fraction sets the bar top below the header. For the column, the day
                // index is multiplied by the header width before dividing, so day 3 of 7 at 700 px
                // lands at x = 300.
                entryBars.forEach { placeable ->
                    val parentData = (placeable.parentData as TrackGraphParentData)
                    val entryBarHeight =
                        (totalHeight * parentData.offset).roundToInt().coerceAtLeast(0)
                    placeable.place(
                        x = graphStartWidth + (ChronoUnit.DAYS.between(
                            startDate, parentData.startDate
                        ).toInt() * weekdaysHeaderMeasurable.width / totalDays).coerceAtLeast(0),
                        y = weekdaysHeaderMeasurable.height + entryBarHeight,
                    )
                }
                // When the current date falls outside the range, the indicator is measured but
                // never placed, so it does not show.
                if (indicatorCurrentTime.toLocalDate() in startDate..endDate) {
                    val parentData = (timeIndicator.parentData as TrackGraphParentData)
                    val indicatorX =
                        (ChronoUnit.DAYS.between(
                            startDate, parentData.startDate
                        ).toInt() * weekdaysHeaderMeasurable.width / totalDays).coerceAtLeast(0)
                    // The indicator is lifted 4 px above its computed time, and it is clamped so
                    // it stays at or below the top edge.
                    val indicatorY = (weekdaysHeaderMeasurable.height + (totalHeight * parentData
                        .offset).roundToInt() - 4).coerceAtLeast(0)
                    timeIndicator.place(
                        x = graphStartWidth + indicatorX,
                        y = indicatorY,
                    )
                }
            }
        }
    }
    // Content order matches the measurables indices used by the measure policy.
    Layout(
        contents = listOf<@Composable () -> Unit>(
            weekDaysHeader,
            {
                hours.forEach { hour ->
                    dayHour(hour.toString())
                }
            },
            {
                trackerEntries.forEach { trackerEntry ->
                    entryBar(trackerEntry)
                }
            },
            {
                // Drawing hours.size + 1 lines gives each hour row both a top line and a bottom
                // line.
                repeat(hours.size + 1) {
                    HorizontalDivider(color = colorResource(id = R.color.iron))
                }
            },
            {
                repeat(totalDays + 1) {
                    VerticalDivider(color = colorResource(id = R.color.iron))
                }
            },
            {
                timeIndicator(indicatorCurrentTime)
            },
        ),
        modifier = modifier,
        measurePolicy = multiContentMeasurePolicy,
    )
}

/**
 * Turns a time span into fractions of the hour list. The duration is the span in hours divided by
 * the row count. The offset is the hours from the first listed hour to the start time, divided the
 * same way, so with 24 rows from 00:00 a 06:00 start gives 0.25. An empty hours list throws at
 * hours.first(). A start before the first hour gives a negative offset, which placement clamps to
 * the top of the grid.
 */
fun Modifier.timeTrackGraph(
    start: LocalDateTime,
    end: LocalDateTime,
    hours: List<LocalTime>,
): Modifier = this then TrackGraphParentData(
    duration = (ChronoUnit.MINUTES.between(start, end) / 60F) / hours.size,
    offset = (ChronoUnit.MINUTES.between(
        hours.first(), start.toLocalTime()
    ) / 60F) / hours.size,
    startDate = start.toLocalDate(),
)
