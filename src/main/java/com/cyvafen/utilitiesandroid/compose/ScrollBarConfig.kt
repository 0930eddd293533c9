/*
 * Holds a scroll bar indicator's thickness, colour, optional alpha, alpha animation spec and
 * padding, defaulting to an 8 dp, light grey, fully opaque bar.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ScrollBarConfig(
    val indicatorThickness: Dp = 8.dp,
    val indicatorColor: Color = Color.LightGray,
    val alpha: Float? = 1f,
    val alphaAnimationSpec: AnimationSpec<Float>? = null,
    val padding: PaddingValues = PaddingValues(0.dp),
)
