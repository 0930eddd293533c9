/*
 * Stacks four caller-supplied composable slots into a chart frame: the legend on top, then a row
 * with the y label left of the graph, then the x label at the bottom, all centered horizontally.
 * The frame draws nothing itself; every visual comes from the lambdas passed in. The preview fills
 * the slots with Text labels and a GraphComponent configured by GraphProperties, Axis and LineData
 * values.
 */
package com.cyvafen.utilitiesandroid.compose.graph

import android.graphics.PointF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.compose.graph.LineProperties.Solid

/**
 * Each slot lambda is invoked once here and sizes itself; the modifier reaches only the outer
 * Column, so padding or size set there bounds the whole frame.
 */
@Composable
fun GraphLayout(
    modifier: Modifier = Modifier,
    legend: @Composable () -> Unit,
    xLabel: @Composable () -> Unit,
    yLabel: @Composable () -> Unit,
    graph: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Calling legend before the Row places it above the plot; Arrangement.Top packs the
        // children at the top if the Column gets extra height.
        legend()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // yLabel comes first so it sits left of the graph, and CenterVertically lines it up
            // with the graph's middle.
            yLabel()
            graph()
        }
        // Placed after the Row, xLabel lands below it and is centered on the Column, whose width
        // includes the y label, so it is not aligned to the graph alone.
        xLabel()
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun GraphLayoutPreview() {
    // Preview mixes two lines with no points and one line with four points and visible markers,
    // over an x axis from 0 to 10 and a y axis from 4 to 21.
    GraphLayout(
        modifier = Modifier.padding(all = 16.dp),
        legend = {
            Text(text = "CDC\n(0 to 10 years)", color = Color.Blue)
        },
        xLabel = {
            Text("Age in years")
        },
        yLabel = {
            Text("Weight in kg")
        },
        graph = {
            GraphComponent(
                graphProperties = GraphProperties(
                    showHorizontalGuides = true,
                    showVerticalGuides = true,
                    xAxis = Axis(
                        min = 0f,
                        max = 10f,
                        step = 1,
                        color = Color.Gray,
                        label = "Age in years"
                    ),
                    yAxis = Axis(
                        min = 4f,
                        max = 21f,
                        step = 1,
                        color = Color.Gray,
                        label = "Weight in kg"
                    ),
                    axisColor = Color(0xFF454545),
                    dataSet = listOf(
                        LineData(
                            points = emptyList(),
                            lineProperties = Solid(
                                color = Color.Red,
                                smoothLine = true,
                                stroke = 4.dp,
                            )
                        ),
                        LineData(
                            points = emptyList(),
                            lineProperties = Solid(
                                color = Color.Blue,
                                smoothLine = true,
                                stroke = 4.dp,
                            )
                        ),
                        LineData(
                            points = listOf(
                                PointF(0f, 0f),
                                PointF(10f, 20f),
                                PointF(30f, 0f),
                                PointF(50f, 1f),
                            ),
                            lineProperties = Solid(
                                color = Color.Magenta,
                                smoothLine = true,
                                stroke = 8.dp,
                                showPoints = true,
                            )
                        )
                    ),
                )
            )
        }
    )
}
