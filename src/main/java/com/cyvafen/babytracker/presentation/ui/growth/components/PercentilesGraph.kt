/*
 * Renders the growth percentile chart for the selected growth type, or an empty state when there
 * is nothing to plot. The chart appears only when hasHistoricalData is true and graphProperties is
 * non-null; it stacks a measurement system selector above a graph layout made of a legend, the two
 * axis labels and the graph itself. Each axis label is built from a string array resource: entry 0
 * is the bold title, and a second entry is picked by the x axis label (x axis) or by
 * isMetricSystem (y axis). The selector only forwards the user's choice through onUiAction as
 * OnChangeMeasurementSystem, so the displayed units change only when the caller passes a new
 * isMetricSystem.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import android.graphics.PointF
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.graph.Axis
import com.cyvafen.utilitiesandroid.compose.graph.GraphComponent
import com.cyvafen.utilitiesandroid.compose.graph.GraphLayout
import com.cyvafen.utilitiesandroid.compose.graph.GraphProperties
import com.cyvafen.utilitiesandroid.compose.graph.LineData
import com.cyvafen.utilitiesandroid.compose.graph.LineProperties
import com.cyvafen.utilitiesandroid.compose.vertical

/**
 * A null graphProperties and a false hasHistoricalData both lead to the empty state, so callers
 * can pass null while the graph data is not yet available.
 */
@Composable
fun PercentilesGraph(
    modifier: Modifier = Modifier,
    hasHistoricalData: Boolean,
    currentGrowthType: GrowthType,
    babyName: String,
    graphProperties: GraphProperties?,
    isMetricSystem: Boolean,
    onUiAction: (GrowthHomeUiAction) -> Unit
) {
    // Keyed on currentGrowthType alone, so the array id is chosen again only when the type
    // changes. The when is used as a value without an else branch, so every GrowthType must be
    // mapped to an array for this to compile.
    val graphArrayResId = remember(currentGrowthType) {
        when (currentGrowthType) {
            GrowthType.WEIGHT -> R.array.baby_tracker_graph_weight
            GrowthType.HEIGHT -> R.array.baby_tracker_graph_height
            GrowthType.HEAD -> R.array.baby_tracker_graph_head_circumference
        }
    }

    // Remembered with currentGrowthType and the x axis label as keys, so it is recomputed when
    // either changes. An x axis labelled "week" selects
    // entry 2 of the age array; any other label, or null graphProperties, selects entry 1.
    val labelIndex = remember(currentGrowthType, graphProperties?.xAxis?.label) {
        if (graphProperties?.xAxis?.label == "week") {
            2
        } else {
            1
        }
    }

    // Checking graphProperties for null here smart casts it to non-null, which is what lets it be
    // passed to GraphComponent further down.
    if (hasHistoricalData && graphProperties != null) {
        Column(
            modifier = modifier
        ) {
            // Switching units here does not redraw anything directly; the y axis unit below reads
            // isMetricSystem, which only changes when the caller recomposes this function with a
            // new value.
            SystemSelector(
                modifier = Modifier
                    .fillMaxWidth(),
                currentGrowthType = currentGrowthType,
                showInMetricSystem = isMetricSystem,
                onSystemSelected = { isMetricSystemSelected ->
                    onUiAction(GrowthHomeUiAction.OnChangeMeasurementSystem(isMetricSystemSelected))
                }
            )

            GraphLayout(
                modifier = Modifier.padding(top = 16.dp),
                legend = {
                    GraphLegends(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                bottom = 16.dp
                            )
                            .fillMaxWidth(),
                        babyName = babyName
                    )
                },
                xLabel = {
                    Text(
                        text = buildAnnotatedString {
                            // The x label is built from two spans. The first is a bold 12sp title
                            // taken from entry 0 of the age array, and the second is a lighter
                            // 10sp span holding the unit.
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = Typography.proximaNovaFontFamily()
                                )
                            ) {
                                append(stringArrayResource(R.array.baby_tracker_graph_age).first())
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W400,
                                    fontFamily = Typography.proximaNovaFontFamily()
                                )
                            ) {
                                // labelIndex is always 1 or 2, so the age array must hold at least
                                // three entries or this lookup throws. For example, an x axis
                                // labelled "week" reads entry 2.
                                append(
                                    stringArrayResource(R.array.baby_tracker_graph_age)[labelIndex]
                                )
                            }
                        },
                        modifier = Modifier.padding(top = 12.dp)
                    )
                },
                yLabel = {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = Typography.proximaNovaFontFamily()
                                )
                            ) {
                                append(stringArrayResource(graphArrayResId).first())
                            }
                            // Unlike the x label, the unit span here uses the same bold 12sp style
                            // as the title, so the title and unit look the same.
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = Typography.proximaNovaFontFamily()
                                )
                            ) {
                                // The unit is chosen by index: isMetricSystem true reads entry 1
                                // and false reads entry 2. Each of the three growth arrays
                                // therefore needs at least three entries.
                                append(
                                    if (isMetricSystem) {
                                        stringArrayResource(graphArrayResId)[1]
                                    } else {
                                        stringArrayResource(graphArrayResId)[2]
                                    }
                                )
                            }
                        },
                        modifier = Modifier
                            .vertical()
                            .rotate(-90f)
                            .padding(
                                bottom = 8.dp
                            )
                    )
                },
                graph = {
                    GraphComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(450.dp)
                            .clipToBounds(),
                        graphProperties = graphProperties
                    )
                }
            )
        }
    } else {
        // This branch is reached whenever either condition fails, for example when there is
        // history but graphProperties is null. No SystemSelector is shown in this state, so the
        // units cannot be changed from here.
        GrowthEmptyState(
            currentGrowthType = currentGrowthType,
            babyName = babyName
        )
    }
}

/**
 * The sample x axis is labelled "Age", which is not "week", so labelIndex is 1 and the x label
 * shows entry 1 of the age array. With WEIGHT and metric units, the y label shows entries 0 and 1
 * of the weight array.
 */
@Preview(showBackground = true)
@Composable
private fun PercentilesGraphPreview() {
    // hasHistoricalData is true and graphProperties is non-null, so the preview takes the chart
    // branch rather than the empty state, with two solid lines that have no points and no
    // smoothing.
    PercentilesGraph(
        modifier = Modifier.padding(8.dp),
        hasHistoricalData = true,
        currentGrowthType = GrowthType.WEIGHT,
        babyName = "Luna",
        graphProperties = GraphProperties(
            showHorizontalGuides = true,
            showVerticalGuides = true,
            xAxis = Axis(
                min = 0f,
                max = 10f,
                step = 2,
                color = Color(Colors.tundora),
                label = "Age"
            ),
            yAxis = Axis(
                min = 2f,
                max = 10f,
                step = 2,
                color = Color(Colors.tundora),
                label = "Weight",
            ),
            axisColor = Color.Black.copy(alpha = 0.05f),
            dataSet = listOf(
                LineData(
                    points = listOf(
                        PointF(1f, 1f),
                        PointF(2f, 2f),
                        PointF(3f, 5f)
                    ),
                    lineProperties = LineProperties.Solid(
                        color = Color.Red,
                        showPoints = false,
                        smoothLine = false,
                        stroke = 2.dp,
                    )
                ),
                LineData(
                    points = listOf(
                        PointF(2f, 3f),
                        PointF(4f, 6f),
                        PointF(7f, 10f)
                    ),
                    lineProperties = LineProperties.Solid(
                        color = Color.Blue,
                        showPoints = false,
                        smoothLine = false,
                        stroke = 2.dp,
                    )
                ),
            )
        ),
        isMetricSystem = true,
        onUiAction = {}
    )
}
