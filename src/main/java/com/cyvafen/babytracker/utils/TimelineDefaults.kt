package com.cyvafen.babytracker.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Contains the default values used to build [TimelineParams]
 */
object TimelineDefaults {

    private val defaultCircleColor = Color.Gray

    private val defaultCircleRadius = 8.dp

    /**
     * The dash intervals alternate between drawn and skipped lengths: 16 px on, then 16 px off,
     * starting at phase 0.
     */
    private val defaultPathEffect =
        PathEffect.dashPathEffect(floatArrayOf(16f, 16f), 0f)

    private val defaultLineWidth = 1.dp

    private val defaultLineColor = Color.Gray

    /**
     * Any argument left out keeps its default, so timelineParams(lineWidth = 2.dp) changes only
     * the line width.
     */
    internal fun timelineParams(
        circleColor: Color = defaultCircleColor,
        circleRadius: Dp = defaultCircleRadius,
        lineColor: Color = defaultLineColor,
        lineWidth: Dp = defaultLineWidth,
        pathEffect: PathEffect = defaultPathEffect
    ) : TimelineParams {
        return TimelineParams(
            circleColor = circleColor,
            circleRadius = circleRadius,
            lineColor = lineColor,
            lineWidth = lineWidth,
            pathEffect = pathEffect
        )
    }
}
