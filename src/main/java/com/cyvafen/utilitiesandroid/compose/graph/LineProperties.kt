/*
 * Closed set of line styles: Solid and Dashed both expose color, stroke width and point-marker
 * settings through the interface, so readers need not check the variant.
 */
package com.cyvafen.utilitiesandroid.compose.graph

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface LineProperties {
    data class Solid(
        override val color: Color,
        private val smoothLine: Boolean,
        override val stroke: Dp,
        override val showPoints: Boolean = false,
        override val pointSize: Dp = 5.dp
    ) : LineProperties

    /**
     * Unlike Solid, Dashed has no defaults, so showPoints and pointSize must always be passed.
     */
    data class Dashed(
        override val color: Color,
        private val smoothLine: Boolean,
        override val stroke: Dp,
        override val showPoints: Boolean,
        override val pointSize: Dp
    ) : LineProperties

    val color: Color
    val stroke: Dp
    val showPoints: Boolean
    val pointSize: Dp
}
