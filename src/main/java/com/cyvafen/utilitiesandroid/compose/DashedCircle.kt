/*
 * Draws a small marker: a solid dot inside a translucent ring, with a dashed line running across
 * it. A fixed 12dp by 25dp Box stacks a 12dp circle, an 8dp circle inside it and a DashedLine, all
 * centred. A single colour argument drives every layer, and the outer ring uses that colour at 30%
 * alpha.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

@Preview(
    showBackground = true
)
@Composable
private fun DashedCirclePreview() {
    DashedCircle(color = Color.Red)
}


@Composable
fun DashedCircle(color: Color) {

    // The fixed 25dp width limits the DashedLine's fillMaxWidth, so the line extends 6.5dp past
    // the 12dp circle on each side.
    Box(
        modifier = Modifier
            .height(12.dp)
            .width(25.dp),
        contentAlignment = Alignment.Center
    ) {
        // clip is applied before background, so the translucent fill is painted only inside the
        // circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    color = color.copy(alpha = 0.3f)
                )
                .size(
                    size = 12.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            // An 8dp dot inside the 12dp circle leaves a 2dp translucent ring around it.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        color = color
                    )
                    .size(
                        size = 8.dp
                    )
            )
        }
        // Box draws its children in order, so this line, as the last child, is painted over the
        // circles.
        DashedLine(
            modifier = Modifier
                .fillMaxWidth(),
            color = color,
            strokeWidth = 2f,
            dashLength = 5f,
            spaceBetweenLines = 5f
        )
    }
}
