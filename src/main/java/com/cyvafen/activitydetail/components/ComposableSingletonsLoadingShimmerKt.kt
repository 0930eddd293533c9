/*
 * Stores composable ColumnScope lambdas for loading placeholders. Only lambda_3 and lambda_12 lay
 * anything out, and the other eleven are empty bodies. lambda_3 reuses the empty lambda_2 as each
 * card's content, so its cards show only what the placeholder modifier draws. lambda_12 hands the
 * space to TextShimmer, which is called with 4.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

internal object ComposableSingletonsLoadingShimmerKt {
    /**
     * An empty ColumnScope body draws nothing wherever it is passed as content. The same holds for
     * the other empty lambdas in this object.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_2: @Composable ColumnScope.() -> Unit = {}

    // Row of four circular shimmering placeholders
    internal val lambda_3: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Four iterations give four cards. With SpaceEvenly the gaps before, between and after
            // them are equal, so the 48 dp cards are spread evenly across the full width.
            for (index in 0 until 4) {
                // The placeholder is forced visible, so this lambda always shows a 30% alpha grey
                // circle, 48 dp across, with a white shimmer. The shimmer sweeps every 600 ms with
                // no delay and restarts from its beginning each cycle.
                Card(
                    modifier = Modifier
                        .size(48.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = CircleShape,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(durationMillis = 600, delayMillis = 0),
                                    repeatMode = RepeatMode.Restart
                                )
                            )
                        ),
                    content = lambda_2
                )
            }
        }
    }

    /**
     * Like lambda_1 and lambda_2, lambda_4 through lambda_11 hold no content.
     */
    internal val lambda_4: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_5: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_6: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_7: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_8: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_9: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_10: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_11: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_12: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // Arrangement.Center places whatever TextShimmer draws in the vertical middle of a
            // column that fills all available space.
            TextShimmer(4)
        }
    }

    internal val lambda_13: @Composable ColumnScope.() -> Unit = {}
}
