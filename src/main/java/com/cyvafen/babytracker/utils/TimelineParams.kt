package com.cyvafen.babytracker.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp

/**
 * Built by TimelineDefaults.timelineParams. Data-class equality compares every field, including
 * the PathEffect instance.
 */
data class TimelineParams (
    /**
     * Color of the circle at the timeline beginning
     */
    val circleColor: Color,

    /**
     * Radius of the circle at the timeline start
     */
    val circleRadius: Dp,


    /**
     * Color used to draw the main line
     */
    val lineColor: Color,

    /**
     * Width used to draw the main line
     */
    val lineWidth: Dp,


    /**
     * Modifies how the main line is drawn, a common effect is to create a dash like
     * line drawing effect
     *
     * See [PathEffect.dashPathEffect] as an example
     */
    val pathEffect: PathEffect
)
