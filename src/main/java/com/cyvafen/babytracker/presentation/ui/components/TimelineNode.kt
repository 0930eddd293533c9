/*
 * Draws a vertical timeline rail with a filled circle behind caller content, and hands that
 * content a padding modifier that keeps it clear of the rail. The drawing uses the box's measured
 * size, so the lower line stretches to the full height of whatever the content lays out. Bottom
 * padding of spaceBetweenNodes makes the rail run on into the gap before the next node. Colors,
 * radius, stroke width and path effect all come from the TimelineParams passed in.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.TimelineParams
import com.cyvafen.utilitiesandroid.R

@Preview(showBackground = true)
@Composable
private fun TimelineNodePreview() {
    val circleColor = colorResource(R.color.casa_blanca)
    val lineColor = colorResource(R.color.iron)

    // The content lambda is empty, so this preview shows only what drawBehind paints.
    TimelineNode(
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = circleColor,
            circleRadius = 6.dp,
            lineColor = lineColor
        )
    ) {
    }
}

@Composable
fun TimelineNode(
    modifier: Modifier = Modifier,
    contentStartOffset: Dp = 24.dp,
    contentTopOffset: Dp = 16.dp,
    spaceBetweenNodes: Dp = 12.dp,
    timelineParams: TimelineParams = TimelineDefaults.timelineParams(),
    content: @Composable BoxScope.(modifier: Modifier) -> Unit
) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .drawBehind {
                // Every shape uses x = radiusPx, which puts the rail one radius in from the left
                // edge so the circle just touches that edge.
                val radiusPx = timelineParams.circleRadius.toPx()
                val offsetPx = contentStartOffset.toPx()
                // centerY works out to offsetPx itself (radius times offset over radius), so the
                // circle's center sits contentStartOffset down from the top; e.g. radius 6dp and
                // offset 24dp at density 1 give scale 4 and centerY 24px.
                val scale = offsetPx / radiusPx
                val centerY = radiusPx * scale

                // Line from the top down to the node circle
                drawLine(
                    color = timelineParams.lineColor,
                    start = Offset(x = radiusPx, y = 0f),
                    end = Offset(x = radiusPx, y = centerY),
                    strokeWidth = timelineParams.lineWidth.toPx(),
                    pathEffect = timelineParams.pathEffect
                )

                // This circle is drawn after the upper line, so it covers that line's last radius;
                // the lower line starts at (scale + 1) * radiusPx, the circle's bottom edge, which
                // is 30px in the example above.
                drawCircle(
                    color = timelineParams.circleColor,
                    radius = radiusPx,
                    center = Offset(x = radiusPx, y = centerY)
                )

                // Line from below the node circle to the bottom
                drawLine(
                    color = timelineParams.lineColor,
                    start = Offset(x = radiusPx, y = (scale + 1) * radiusPx),
                    end = Offset(x = radiusPx, y = size.height),
                    strokeWidth = timelineParams.lineWidth.toPx(),
                    pathEffect = timelineParams.pathEffect
                )
            }

            ) {
        // content must apply this modifier itself: the start padding shifts it right of the rail,
        // and the bottom padding leaves the gap down to the next node.
        content(
            Modifier.padding(
                start = contentStartOffset,
                top = contentTopOffset,
                bottom = spaceBetweenNodes
            )
        )
    }
}
