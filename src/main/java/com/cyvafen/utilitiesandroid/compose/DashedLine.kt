/*
 * Draws a single horizontal dashed line across the full width of whatever area the caller's
 * modifier gives it. It builds a dash path effect from the dash and gap lengths, then has the
 * canvas stroke one line with that effect.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun DashedLinePreview() {
    DashedLine(
        modifier = Modifier
            .fillMaxWidth()
            .height(15.dp),
        color = colorResource(id = R.color.turquoiseSea),
    )
}

@Composable
fun DashedLine(
    modifier: Modifier = Modifier,
    color: Color,
    strokeWidth: Float = 1f,
    dashLength: Float = 10f,
    spaceBetweenLines: Float = 10f,
) {
    // The intervals alternate on and off in pixels, not dp, so the defaults give 10px dashes with
    // 10px gaps, repeating every 20px from the left edge because phase is 0.
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(dashLength, spaceBetweenLines),
        phase = 0f
    )

    Canvas(modifier = modifier) {
        // The line runs along y = 0, the top edge of the canvas, not its vertical middle, and the
        // stroke is centered on that edge, so with a 15dp height the dashes sit at the top.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect
        )
    }
}
