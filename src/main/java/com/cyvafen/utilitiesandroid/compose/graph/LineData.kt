/*
 * Pairs one series' points with the style used to draw it.
 */
package com.cyvafen.utilitiesandroid.compose.graph

import android.graphics.PointF

data class LineData(

    val points: List<PointF>,

    val lineProperties: LineProperties
)
