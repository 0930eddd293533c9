/*
 * Bundles guide toggles, both axes, the axis color and the lines to plot into one value.
 */
package com.cyvafen.utilitiesandroid.compose.graph

import androidx.compose.ui.graphics.Color

data class GraphProperties(

    val showHorizontalGuides: Boolean,

    val showVerticalGuides: Boolean,

    val xAxis: Axis,

    val yAxis: Axis,

    val axisColor: Color,

    val dataSet: List<LineData>,

)
