/*
 * Renders a milestone chart in Compose as a column of legend, rotated y-axis title, drawing canvas
 * and x-axis title. ChartComponent measures the canvas, splits it into one pixel gap per x label
 * and per y label, and fixes a shared origin near the bottom-left. calculateCanvasSpaceCoordinates
 * turns each (x, y) data pair into canvas pixels against that origin. drawAxis puts down the
 * numeric labels first, then drawPercentile draws the four percentile lines and drawMilestones
 * draws the milestone curve last, so it sits on top. The percentile lists must be non-empty,
 * because the drawing code calls first() and last() on them.
 */
package com.cyvafen.progress.chart.components

import android.graphics.Paint
import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.progress.R
import com.cyvafen.progress.chart.chartSkillPreviewState
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.vertical

/**
 * Draws the numeric axis labels with the platform text API and, when showGrid is true, the grid
 * behind the data. The label positions use the same origin, at twice each padding from the
 * bottom-left, that ChartComponent uses for data points.
 */
private fun DrawScope.drawAxis(
    xAxisLabels: List<Int>,
    yAxisLabels: List<Int>,
    xAxisLabelGap: Float,
    yAxisLabelGap: Float,
    horizontalPadding: Float,
    verticalPadding: Float,
    axisLabelFontSize: Float,
    color: Int,
    showGrid: Boolean = true,
) {
    // DrawScope offers no text drawing here, so labels go through the underlying
    // android.graphics.Canvas with a Paint.
    val canvas = this.drawContext.canvas.nativeCanvas

    for (i in xAxisLabels.indices) {
        val xAxisLabel = xAxisLabels[i].toString()
        val paint = Paint().apply {
            textSize = axisLabelFontSize
            this.color = color
            textAlign = Paint.Align.CENTER
        }

        // Label i is centred at 2 * horizontalPadding + i * xAxisLabelGap, the same x where data
        // value origin + i lands, and its baseline is the canvas bottom.
        canvas.drawText(
            xAxisLabel,
            horizontalPadding * 2 + i * xAxisLabelGap,
            size.height,
            paint
        )
    }

    for (i in yAxisLabels.indices) {
        val yAxisLabel = yAxisLabels[i].toString()
        val paint = Paint().apply {
            textSize = axisLabelFontSize
            this.color = color
            textAlign = Paint.Align.CENTER
        }

        // Label i sits (i + 1) gaps above the origin row, so the first label is one gap up and not
        // on the origin. With scaleFactor s, label i lines up with a data y of (i + 1) * s.
        canvas.drawText(
            yAxisLabel,
            horizontalPadding,
            size.height - verticalPadding * 2 - (i + 1) * yAxisLabelGap,
            paint
        )
    }

    // ChartComponent passes false, so it never draws the grid.
    if (showGrid) {
        drawGrid(
            xAxisLabels = xAxisLabels,
            yAxisLabels = yAxisLabels,
            xAxisLabelGap = xAxisLabelGap,
            yAxisLabelGap = yAxisLabelGap,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            axisLabelFontSize = axisLabelFontSize,
            width = 1.dp.toPx()
        )
    }
}

/**
 * Draws faint dashed vertical lines and solid horizontal lines at the label gaps, all at 20% alpha
 * of the given colour. Both loops are inclusive, giving size + 1 lines per direction.
 */
private fun DrawScope.drawGrid(
    xAxisLabels: List<Int>,
    yAxisLabels: List<Int>,
    xAxisLabelGap: Float,
    yAxisLabelGap: Float,
    horizontalPadding: Float,
    verticalPadding: Float,
    axisLabelFontSize: Float,
    width: Float,
    color: Color = Color.Gray,
) {
    // Draw vertical grid lines
    for (i in 0..xAxisLabels.size) {
        // Each vertical line runs from the top padding down to just above the x-label row and uses
        // 6dp dashes with 6dp gaps.
        drawLine(
            color = color.copy(alpha = 0.2f),
            start = Offset(
                x = horizontalPadding * 2 + i * xAxisLabelGap,
                y = verticalPadding
            ),
            end = Offset(
                x = horizontalPadding * 2 + i * xAxisLabelGap,
                y = size.height - verticalPadding - axisLabelFontSize
            ),
            pathEffect = PathEffect.dashPathEffect(
                intervals = FloatArray(2) { 6.dp.toPx() },
                phase = 10f
            ),
            strokeWidth = width
        )
    }

    // Draw horizontal grid lines
    for (i in 0..yAxisLabels.size) {
        // Line i = 0 lies on the origin row (height - 2 * verticalPadding), and each later line is
        // one y gap higher. Each spans from the origin x to one padding short of the right edge.
        drawLine(
            color = color.copy(alpha = 0.2f),
            start = Offset(
                x = horizontalPadding * 2,
                y = size.height - verticalPadding * 2 - i * yAxisLabelGap
            ),
            end = Offset(
                x = size.width - horizontalPadding,
                y = size.height - verticalPadding * 2 - i * yAxisLabelGap
            ),
            strokeWidth = width
        )
    }
}

/**
 * Marks each milestone with a 5dp dot, puts an 8dp translucent halo on the last one, and joins
 * them with a dashed smooth curve. The list must be non-empty, because last() and first() throw on
 * an empty list.
 */
private fun DrawScope.drawMilestones(
    coordinates: List<PointF>,
    color: Int
) {
    coordinates.forEach { point: PointF ->
        drawCircle(
            color = Color(color),
            radius = 5.dp.toPx(),
            center = Offset(point.x, point.y)
        )
    }

    // Draw a bigger, translucent circle around the last point of the chart

    drawCircle(
        color = Color(color).copy(alpha = 0.3f),
        radius = 8.dp.toPx(),
        center = Offset(coordinates.last().x, coordinates.last().y)
    )

    // Holds n - 1 entries in each list, one pair for each segment between consecutive points.
    val controlPoints = getControlPoints(coordinates)
    val controlPoint1 = controlPoints[0]
    val controlPoint2 = controlPoints[1]

    val path = Path()
    path.reset()
    path.moveTo(coordinates.first().x, coordinates.first().y)
    // Each segment is a cubic whose control points share the segment's middle x. The curve
    // therefore leaves and reaches each point flat. For points (0,100) and (40,60), the controls
    // are (20,100) and (20,60), giving an S-shaped step.
    for (i in 0 until coordinates.size - 1) {
        path.cubicTo(
            controlPoint1[i].x,
            controlPoint1[i].y,
            controlPoint2[i].x,
            controlPoint2[i].y,
            coordinates[i + 1].x,
            coordinates[i + 1].y
        )
    }

    // The curve is a 2dp stroke of 6dp dashes with 6dp gaps.
    drawPath(
        path = path,
        color = Color(color),
        style = Stroke(width = 2.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(6.dp.toPx(), 6.dp.toPx()), 10f))
    )
}


/**
 * Draws a percentile as straight segments between consecutive points, with a 5dp dot on the last
 * one. A single point gives no segments but still gets the dot, and an empty list throws.
 */
private fun DrawScope.drawPercentile(
    coordinates: List<PointF>,
    color: Int
) {
    // Draw a straight-line path connecting the coordinates

    val path = Path()
    path.moveTo(coordinates.first().x, coordinates.first().y)
    for (i in 1 until coordinates.size) {
        path.lineTo(coordinates[i].x, coordinates[i].y)
    }
    drawPath(
        path = path,
        color = Color(color),
        style = Stroke(2.dp.toPx())
    )

    // Draw a circle on the last point of the chart
    drawCircle(
        color = Color(color),
        radius = 5.dp.toPx(),
        center = Offset(coordinates.last().x, coordinates.last().y)
    )
}

@Composable
@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
private fun ChartComponentPreview() {
    // The !! throws if the preview state holds no chartSkill.
    val chartSkill = chartSkillPreviewState.chartSkill!!

    ChartComponent(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(400.dp)
            .background(Color.White),
        babyName = "Alex",
        milestones = chartSkill.milestones,
        percentile10 = chartSkill.percentile10,
        percentile25 = chartSkill.percentile25,
        percentile75 = chartSkill.percentile75,
        percentile90 = chartSkill.percentile90,
        xAxisLabels = chartSkill.xAxisLabels,
        yAxisLabels = chartSkill.yAxisLabels,
        scaleFactor = chartSkill.scaleFactor
    )
}

/**
 * Lays out the chart and converts every series into canvas space inside the Canvas lambda. The
 * lambda re-runs whenever the canvas size changes, so the gaps always match the current size.
 */
@Composable
@Deprecated("Will be removed in the future")
fun ChartComponent(
    modifier: Modifier = Modifier,
    babyName: String,
    milestones: List<Pair<Float, Float>>,
    percentile10: List<Pair<Float, Float>>,
    percentile25: List<Pair<Float, Float>>,
    percentile75: List<Pair<Float, Float>>,
    percentile90: List<Pair<Float, Float>>,
    xAxisLabels: List<Int>,
    yAxisLabels: List<Int>,
    scaleFactor: Float
) {
    val context = LocalContext.current

    val font = Typography.proximaNovaFontFamily()

    // These are dp values. They are turned into pixels with toPx() inside the DrawScope, where the
    // screen density is known.
    val horizontalPadding = 8.dp
    val verticalPadding = 8.dp

    val axisLabelFontSize = 12.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChartLegends(
            modifier = Modifier.fillMaxWidth(),
            babyName = babyName
        )
        // weight(1f) gives the row all the height left after the legend and the bottom title.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Vertical text for scale value
            Text(
                text = stringResource(id = R.string.progress_milestones),
                modifier = Modifier
                    .vertical()
                    .padding(2.dp)
                    .rotate(-90f)
                    .align(Alignment.CenterVertically),
                style = Typography.proximaNovaWithWeight(10, FontWeight.Bold)
                    .copy(color = Color.Black),
            )
            // clipToBounds stops points and lines that fall outside the measured area from
            // painting over the titles beside and below it.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
            ) {
                val canvasWidth = size.width
                val canvasHeight = size.height

                // n x labels span n - 1 gaps from first to last. The y count has no minus one
                // because drawAxis puts the first y label one gap above the origin.
                val xIncrement = xAxisLabels.size - 1
                val yIncrement = yAxisLabels.size
                // Three paddings are removed: two to the left of the origin and one margin on the
                // right. For example, a 330px width, 10px padding and 5 labels give (330 - 30) / 4
                // = 75px per label.
                val xAxisLabelGap = (canvasWidth - (horizontalPadding * 3).toPx()) / xIncrement
                val yAxisLabelGap = (canvasHeight - (verticalPadding * 3).toPx()) / yIncrement

                // Reference point for all measurements on the canvas
                val startPoint =
                    PointF(horizontalPadding.toPx() * 2, canvasHeight - verticalPadding.toPx() * 2)

                // The first x of percentile10 is mapped onto the origin x, and every series is
                // shifted by this same value so that all series line up.
                val canvasSpaceStartPoint = percentile10.first().first

                drawAxis(
                    xAxisLabels,
                    yAxisLabels,
                    xAxisLabelGap,
                    yAxisLabelGap,
                    horizontalPadding.toPx(),
                    verticalPadding.toPx(),
                    axisLabelFontSize.toPx(),
                    context.resources.getColor(color.black_10),
                    false
                )

                drawPercentile(
                    coordinates = calculateCanvasSpaceCoordinates(
                        coordinates = percentile10,
                        startPoint = startPoint,
                        xAxisLabelGap = xAxisLabelGap,
                        yAxisLabelGap = yAxisLabelGap,
                        scaleFactor = scaleFactor,
                        canvasSpaceStartPoint = canvasSpaceStartPoint
                    ),
                    color = context.resources.getColor(color.kumquat)
                )

                drawPercentile(
                    coordinates = calculateCanvasSpaceCoordinates(
                        coordinates = percentile25,
                        startPoint = startPoint,
                        xAxisLabelGap = xAxisLabelGap,
                        yAxisLabelGap = yAxisLabelGap,
                        scaleFactor = scaleFactor,
                        canvasSpaceStartPoint = canvasSpaceStartPoint
                    ),
                    color = context.resources.getColor(color.cyvafenGreen)
                )

                drawPercentile(
                    coordinates = calculateCanvasSpaceCoordinates(
                        coordinates = percentile75,
                        startPoint = startPoint,
                        xAxisLabelGap = xAxisLabelGap,
                        yAxisLabelGap = yAxisLabelGap,
                        scaleFactor = scaleFactor,
                        canvasSpaceStartPoint = canvasSpaceStartPoint
                    ),
                    color = context.resources.getColor(color.cyvafenGreen)
                )

                drawPercentile(
                    coordinates = calculateCanvasSpaceCoordinates(
                        coordinates = percentile90,
                        startPoint = startPoint,
                        xAxisLabelGap = xAxisLabelGap,
                        yAxisLabelGap = yAxisLabelGap,
                        scaleFactor = scaleFactor,
                        canvasSpaceStartPoint = canvasSpaceStartPoint
                    ),
                    color = context.resources.getColor(color.perano)
                )

                // Milestones may be empty; they are only drawn when present
                val milestonesCoordinates = calculateCanvasSpaceCoordinates(
                    coordinates = milestones,
                    startPoint = startPoint,
                    xAxisLabelGap = xAxisLabelGap,
                    yAxisLabelGap = yAxisLabelGap,
                    scaleFactor = scaleFactor,
                    canvasSpaceStartPoint = canvasSpaceStartPoint
                )
                // This check is needed because drawMilestones reads last() and first(), which
                // throw on an empty list.
                if (milestonesCoordinates.isNotEmpty()) {
                    drawMilestones(
                        coordinates = milestonesCoordinates,
                        color = context.resources.getColor(color.air_force_blue)
                    )
                }
            }
        }

        // Bottom axis title, styled inline with the same font family loaded above.
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(
                    color = Color.Black,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = font
                )) {
                    append(stringResource(id = R.string.progress_age_months))
                }
            },
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Builds the two control points for each segment between consecutive points. Both take the
 * segment's middle x, the first keeps the start point's y and the second the end point's y. Index
 * i in each list belongs to the segment from point i to point i + 1.
 */
private fun getControlPoints(coordinates: List<PointF>): List<List<PointF>> {
    val controlPoint1 = mutableListOf<PointF>()
    val controlPoint2 = mutableListOf<PointF>()

    for (i in 1 until coordinates.size) {
        controlPoint1.add(PointF((coordinates[i].x + coordinates[i - 1].x) / 2, coordinates[i - 1].y))
        controlPoint2.add(PointF((coordinates[i].x + coordinates[i - 1].x) / 2, coordinates[i].y))
    }

    return listOf(controlPoint1, controlPoint2)
}

/**
 * Maps data pairs to pixels. One x unit equals one x label gap, measured from
 * canvasSpaceStartPoint. scaleFactor y units equal one y label gap, measured upward from
 * startPoint, since canvas y grows downward. The output has the same size and order as the input.
 */
private fun calculateCanvasSpaceCoordinates(
    coordinates: List<Pair<Float, Float>>,
    startPoint: PointF,
    xAxisLabelGap: Float,
    yAxisLabelGap: Float,
    scaleFactor: Float,
    canvasSpaceStartPoint: Float
): List<PointF> {
    val canvasSpaceCoordinates = mutableListOf<PointF>()

    for (i in coordinates.indices) {
        // Example: start x 20, origin 1, data x 3 and gap 75 give 20 + 2 * 75 = 170.
        val xCanvasSpace = startPoint.x + (coordinates[i].first - canvasSpaceStartPoint) * xAxisLabelGap
        // Example: start y 500, data y 6, scaleFactor 2 and gap 40 give 500 - 3 * 40 = 380.
        val yCanvasSpace = startPoint.y - (coordinates[i].second / scaleFactor * yAxisLabelGap)
        canvasSpaceCoordinates.add(PointF(xCanvasSpace, yCanvasSpace))
    }

    return canvasSpaceCoordinates
}
