/*
 * Holds one graph axis: value range, step, colour and label.
 */
package com.cyvafen.utilitiesandroid.compose.graph

import androidx.compose.ui.graphics.Color

data class Axis(
    val min: Float,
    val max: Float,
    val step: Int,
    val color: Color,
    val label: String,
)
