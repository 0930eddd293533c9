/*
 * Holds composable content as fields of one object, each built once through
 * composableLambdaInstance with a fixed key and reused wherever the field is read. Two fields draw
 * loading placeholders for a health-check category: a short header bar, then full-width, 75 dp
 * tall, gray rounded rows. One variant has five rows and a ColumnScope receiver, and the other has
 * seven rows and none. Another field wraps an empty ColumnScope content in a gray Card, and it
 * looks that content up each time it runs.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Fields are vars initialised in declaration order when the object is first accessed. lambda_7
 * reads lambda_6 only when it runs, so assigning a new value to lambda_6 changes that Card's body.
 */
object HealthCheckCategoryShimmerSingletons {

    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1159858810,
            tracked = false,
            block = @Composable {

                PaddingValues(16.dp)

            },
        ) as @Composable () -> Unit

    /**
     * The receiver is ignored, so the ColumnScope type only lets this be passed to slots that
     * expect ColumnScope content, such as a Column or Card body; that parent still stacks the
     * children.
     */
    internal var lambda_2: @Composable ColumnScope.() -> Unit =
        composableLambdaInstance(
            key = 1494173053,
            tracked = false,
            block = @Composable { _: ColumnScope ->

                // Header shimmer
                BoxWithConstraints(Modifier.padding(bottom = 16.dp)) {
                    // Header placeholder: a 180 x 17 dp item pinned to the start of its box, with
                    // 16 dp of space below it before the rows begin.
                    HealthCheckCategoryShimmerItem(
                        content = {},
                        modifier =
                            Modifier
                                .align(
                                    alignment = Alignment.CenterStart,
                                ).size(width = 180.dp, height = 17.dp),
                    )
                }

                // Body shimmer
                repeat(5) {
                    // Each row's box adds 20 dp at the sides and 10 dp above and below. The item
                    // adds its own 10 dp before fillMaxWidth, so the gray shape sits 30 dp in from
                    // each side of the parent, and neighbouring rows are 20 dp apart.
                    BoxWithConstraints(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                        // Modifier order matters. size(75.dp) comes after fillMaxWidth, and size
                        // respects incoming constraints, so the fixed full width wins and only the
                        // 75 dp height applies. clip comes before background, so the 30% gray fill
                        // gets 12 dp rounded corners. The final padding only insets the empty
                        // content.
                        HealthCheckCategoryShimmerItem(
                            content = {},
                            modifier =
                                Modifier
                                    .align(
                                        alignment = Alignment.CenterStart,
                                    ).padding(horizontal = 10.dp)
                                    .fillMaxWidth()
                                    .size(75.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        Color.Gray.copy(alpha = .3f),
                                    ).padding(horizontal = 10.dp),
                        )
                    }
                }

            },
        ) as @Composable ColumnScope.() -> Unit

    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            key = 250399370,
            tracked = false,
            block = @Composable {

                PaddingValues(16.dp)

            },
        ) as @Composable () -> Unit

    internal var lambda_4: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1523664601,
            tracked = false,
            block = @Composable {

                // Header shimmer
                BoxWithConstraints(Modifier.padding(bottom = 16.dp)) {
                    HealthCheckCategoryShimmerItem(
                        content = {},
                        modifier =
                            Modifier
                                .align(
                                    alignment = Alignment.CenterStart,
                                ).size(width = 180.dp, height = 17.dp),
                    )
                }

                // Body shimmer
                repeat(7) {
                    // Same layout as the five-row variant, but with seven rows and no ColumnScope
                    // receiver. The layout that invokes it decides how the header and rows are
                    // arranged.
                    BoxWithConstraints(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                        // Uses height(75.dp) instead of size, which gives the same full-width, 75
                        // dp tall rounded gray row.
                        HealthCheckCategoryShimmerItem(
                            content = {},
                            modifier =
                                Modifier
                                    .align(
                                        alignment = Alignment.CenterStart,
                                    ).padding(horizontal = 10.dp)
                                    .fillMaxWidth()
                                    .height(75.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        Color.Gray.copy(alpha = .3f),
                                    ).padding(horizontal = 10.dp),
                        )
                    }
                }

            },
        ) as @Composable () -> Unit

    internal var lambda_5: @Composable ColumnScope.() -> Unit =
        composableLambdaInstance(
            key = 1297105236,
            tracked = false,
            block = @Composable { _: ColumnScope -> },
        ) as @Composable ColumnScope.() -> Unit

    /**
     * Empty body for the Card in lambda_7, so that Card shows only its gray container.
     */
    internal var lambda_6: @Composable ColumnScope.() -> Unit =
        composableLambdaInstance(
            key = 2092405018,
            tracked = false,
            block = @Composable { _: ColumnScope -> },
        ) as @Composable ColumnScope.() -> Unit

    /**
     * The caller's modifier comes first, so its settings apply before the full width and the 75 dp
     * height. The container is gray at 30% alpha, matching the rows above. The BoxScope receiver
     * is not used.
     */
    internal var lambda_7: @Composable BoxScope.(Modifier) -> Unit =
        composableLambdaInstance(
            key = -1443378776,
            tracked = false,
            block = @Composable { _: BoxScope, modifier: Modifier ->

                Card(
                    modifier =
                        modifier
                            .fillMaxWidth()
                            .height(75.dp),
                    colors =
                        CardDefaults
                            .cardColors(
                                containerColor =
                                    Color.Gray.copy(
                                        alpha = .3f,
                                    ),
                            ),
                    content = lambda_6,
                )

            },
        ) as @Composable BoxScope.(Modifier) -> Unit
}
