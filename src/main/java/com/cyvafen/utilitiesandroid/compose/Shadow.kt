/*
 * Draws a full-width strip `height` tall, filled with a vertical gradient between black at opacity
 * `alpha` and transparent. `type` picks which edge is dark.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Shadow(
    alpha: Float = 0.1f,
    height: Dp = 8.dp,
    type: ShadowType = ShadowType.TopToBottom
) {
    val modifier = Modifier
        .fillMaxWidth()
        .height(height)
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(
                colors = when (type) {
                    // With the defaults, the top edge is 10% black and fades to fully clear over 8
                    // dp.
                    ShadowType.TopToBottom ->
                        listOf(Color.Black.copy(alpha), Color.Transparent)

                    // Reversed stops put the dark edge at the bottom.
                    ShadowType.BottomToTop ->
                        listOf(Color.Transparent, Color.Black.copy(alpha))
                }
            )
        )
    )
}
