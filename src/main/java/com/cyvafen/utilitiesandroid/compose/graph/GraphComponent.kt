/*
 * Draws a line graph on a Compose Canvas. Integer labels come from each axis's min, max and step
 * and are laid out on an evenly spaced grid. Each data series is then mapped from data units into
 * canvas pixels and stroked as a path. GraphComponent works out the label lists, spacing and
 * origin on every draw and passes them to calculateCanvasSpaceCoordinates, so that points line up
 * with the labels; the pixel points then go to the private drawLine extension. Labels are drawn
 * through the native canvas, while guides and series go through DrawScope.
 */
package com.cyvafen.utilitiesandroid.compose.graph

import android.graphics.Paint
import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.Colors
import kotlin.math.abs

/**
 * Preview with two solid series, an x axis from 0 to 10 in steps of 2 and a y axis from -1 to 10
 * in steps of 1.
 */
@Preview()
@Composable
private fun GraphComponentPreview() {
    GraphComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp),
        graphProperties = GraphProperties(
            showVerticalGuides = true,
            showHorizontalGuides = true,
            xAxis = Axis(
                min = 0f,
                max = 10f,
                step = 2,
                color = Color(Colors.tundora),
                label = "Age"
            ),
            yAxis = Axis(
                min = -1f,
                max = 10f,
                step = 1,
                color = Color(Colors.tundora),
                label = "Weight"
            ),
            axisColor = Color.Black.copy(alpha = 0.05f),
            dataSet = listOf(
                LineData(
                    points = listOf(PointF(1f, 2f), PointF(2f, 4f), PointF(4f, 5f)),
                    lineProperties = LineProperties.Solid(
                        Color.Red,
                        false,
                        2.dp
                    )
                ),
                LineData(
                    points = listOf(PointF(2f, 3f), PointF(4f, 6f), PointF(7f, 10f)),
                    lineProperties = LineProperties.Solid(
                        Color.Blue,
                        false,
                        2.dp
                    )
                )
            )
        )
    )
}

@Composable
fun GraphComponent(modifier: Modifier = Modifier, graphProperties: GraphProperties) {

    // Constants for drawing labels and grids.
    val horizontalPadding = 8.dp
    // Leaves a gutter of two paddings on the left and bottom for labels, and one padding on the
    // top and right edges.
    val verticalPadding = 8.dp
    // Passed to Paint.textSize through toPx, so label size follows screen density but not the
    // user's font scale.
    val fontSize = 11.dp

    // Labels come from an Int range min..max stepped by step, so fractional bounds are truncated.
    // X spacing divides the plot width by labels minus one, which puts the first and last labels
    // on the edges. Y spacing divides the height by the label count, which leaves the origin row
    // unlabelled. For the preview's y axis, -1..10 gives 12 labels, so one step is (height - 24dp)
    // / 12.
    Canvas(
        modifier = modifier
    ) {
        // X axis labels.
        val xLabels = (graphProperties.xAxis.min.toInt()..graphProperties.xAxis.max.toInt()).step(graphProperties.xAxis.step).toList()

        // Y axis labels.
        val yLabels = (graphProperties.yAxis.min.toInt()..graphProperties.yAxis.max.toInt()).step(graphProperties.yAxis.step).toList()

        // The spacing between the x axis labels
        val mapXSpacing = (size.width - (horizontalPadding * 3).toPx()).div(xLabels.size - 1)

        // The spacing between the y axis labels
        val mapYSpacing = (size.height - (verticalPadding * 3).toPx()).div(yLabels.size)

        // Origin
        val origin = PointF((horizontalPadding * 2).toPx(), size.height - (verticalPadding * 2).toPx())

        // Text is drawn on the platform canvas, and a new Paint is built for every label.
        drawIntoCanvas {
            // x axis labels
            xLabels.forEachIndexed { index, label ->
                it.nativeCanvas.drawText(
                    label.toString(),
                    origin.x + mapXSpacing * index,
                    size.height,
                    Paint().apply {
                        // X labels are centred under their vertical guide, with the baseline on
                        // the canvas's bottom edge.
                        this.textSize = fontSize.toPx()
                        this.color = graphProperties.xAxis.color.toArgb()
                        this.textAlign = Paint.Align.CENTER
                    }
                )
            }

            // y axis labels
            yLabels.forEachIndexed { index, label ->
                it.nativeCanvas.drawText(
                    label.toString(),
                    horizontalPadding.toPx(),
                    origin.y - mapYSpacing * (index + 1),
                    Paint().apply {
                        // Y label i sits one spacing above guide i, so the preview's label -1 is
                        // on the first guide above the origin. calculateCanvasSpaceCoordinates
                        // adds one y step to match this shift.
                        this.textSize = fontSize.toPx()
                        this.color = graphProperties.yAxis.color.toArgb()
                        this.textAlign = Paint.Align.CENTER
                    }
                )
            }

            // One vertical guide per x label, running from the origin up to the top padding; the
            // last one lands at width minus one padding.
            if (graphProperties.showVerticalGuides) {
                // x axis guides
                xLabels.indices.forEach {
                    drawLine(
                        graphProperties.axisColor,
                        Offset(origin.x + mapXSpacing * it, origin.y),
                        Offset(origin.x + mapXSpacing * it, verticalPadding.toPx()),
                        strokeWidth = 2f
                    )
                }
            }

            if (graphProperties.showHorizontalGuides) {
                // y axis guides
                (0..yLabels.size).forEach {
                    // There is one more horizontal guide than y labels, from the origin row (index
                    // 0) up to the top padding. The end y equals origin.y minus the same offset,
                    // so each guide is level.
                    drawLine(
                        graphProperties.axisColor,
                        Offset(origin.x, origin.y - it * mapYSpacing),
                        Offset(
                            size.width - horizontalPadding.toPx(),
                            size.height - (verticalPadding * 2).toPx() - it * mapYSpacing
                        ),
                        strokeWidth = 2f
                    )
                }
            }

            // Series are drawn in list order, so later series paint over earlier ones.
            graphProperties.dataSet.forEach {
                val points = calculateCanvasSpaceCoordinates(
                    points = it.points,
                    origin = origin,
                    xSpacing = mapXSpacing,
                    ySpacing = mapYSpacing,
                    xStep = graphProperties.xAxis.step.toFloat(),
                    yStep = graphProperties.yAxis.step.toFloat(),
                    xAxisMin = graphProperties.xAxis.min,
                    yAxisMin = graphProperties.yAxis.min
                )

                // Resolves to the private DrawScope.drawLine below rather than the Compose
                // drawLine used for guides, because it takes a point list and LineProperties.
                drawLine(points, it.lineProperties)
            }
        }
    }
}

/**
 * Maps values to pixels with x = origin.x + |x - xAxisMin| / xStep * xSpacing and y = origin.y -
 * |y - yAxisMin + yStep| / yStep * ySpacing. For the preview point (4, 5), with x min 0 step 2 and
 * y min -1 step 1, the point lands 2 x spacings right and 7 y spacings up, exactly where labels 4
 * and 5 are drawn.
 */
private fun calculateCanvasSpaceCoordinates(
    points: List<PointF>,
    origin: PointF,
    xSpacing: Float,
    ySpacing: Float,
    xStep: Float,
    yStep: Float,
    xAxisMin: Float,
    yAxisMin: Float
): List<PointF> {
    val workingPoints = mutableListOf<PointF>()

    // Output keeps input order and length, and an empty input gives an empty list.
    points.indices.forEach { index ->
        workingPoints.add(
            PointF(
                origin.x + abs(points[index].x - xAxisMin) / xStep * xSpacing,
                origin.y - abs(points[index].y - yAxisMin + yStep) / yStep * ySpacing
            )
        )
    }

    return workingPoints
}

/**
 * Strokes the points as one connected path in list order, then marks points with filled circles of
 * radius pointSize.
 */
private fun DrawScope.drawLine(points: List<PointF>, properties: LineProperties) {

    val path = Path()
    // points must not be empty, because first() throws NoSuchElementException for a series with no
    // points.
    path.moveTo(points.first().x, points.first().y)

    (1 until points.size).forEach { index ->
        path.lineTo(points[index].x, points[index].y)
    }

    // Dashed lines use equal 6dp dashes and gaps, shifted by a 10 pixel phase; Solid lines get no
    // path effect.
    drawPath(
        path = path,
        color = properties.color,
        style = Stroke(
            width = properties.stroke.toPx(),
            pathEffect = when (properties) {
                is LineProperties.Dashed -> PathEffect.dashPathEffect(
                    intervals = FloatArray(2) { 6.dp.toPx() },
                    phase = 10f
                )
                is LineProperties.Solid -> null
            }
        )
    )

    // With showPoints and at least two points, a circle is drawn at every point from index 1 on,
    // so the first point gets none.
    if (properties.showPoints && points.size > 1) {
        (1 until points.size).forEach { index ->
            drawCircle(
                color = properties.color,
                radius = properties.pointSize.toPx(),
                center = Offset(points[index].x, points[index].y)
            )
        }
    } else {
        // In every other case, including when showPoints is false, a single circle marks the last
        // point.
        drawCircle(
            color = properties.color,
            radius = properties.pointSize.toPx(),
            center = Offset(points.last().x, points.last().y)
        )
    }
}
