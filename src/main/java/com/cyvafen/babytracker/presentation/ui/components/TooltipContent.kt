/*
 * Draws a graph tooltip: a colored rounded box with white text and, optionally, a downward
 * triangle tail in the same color. Both sit in a centered column, so the tail lands under the
 * middle of the box. The caller's modifier goes on the box, not the outer column, so sizing
 * applies to the box while the tail simply follows it.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * A graph's tooltip: a rounded box in the tracker's color with the value and, below it, what it
 * is; showTail adds the small triangle that points down at the bar.
 */
@Composable
fun TooltipContent(
    modifier: Modifier = Modifier,
    color: Color,
    title: String,
    subtitle: String,
    showTail: Boolean = true,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Column(
            modifier = modifier
                .background(color = color, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(color = Color.White),
            )
            // An empty subtitle emits no Text at all, so the box shrinks to the title's height
            // instead of keeping a blank line.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(color = Color.White),
                )
            }
        }
        if (showTail) {
            Canvas(modifier = Modifier.size(width = 12.dp, height = 6.dp)) {
                // The path runs along the canvas's top edge and then to the bottom center. On the
                // 12 × 6 dp canvas, the tip lands half the width across and the full height down.
                val tail = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2, size.height)
                    close()
                }
                drawPath(path = tail, color = color)
                // This line covers the top edge again in the box's color, along the joint where
                // the tail meets the box above it.
                drawLine(color = color, start = Offset(0f, 0f), end = Offset(size.width, 0f))
            }
        }
    }
}
