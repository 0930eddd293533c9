/*
 * Draws a static skeleton of the progress chart screen while real data loads: every block is an
 * empty Card covered by an always-visible accompanist placeholder with a shimmer highlight.
 * ChartLoadingScreen stacks a header, a scrolling middle section (tooltip, chart, activities) and
 * a bottom button, and each private composable draws one of those areas. Every shimmer uses the
 * same 600 ms tween with RepeatMode.Restart, so the highlight sweeps once and then jumps back to
 * start rather than reversing. The helpers share no state and take no parameters.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Shows the same layout on a large and a small phone so you can check that the middle section
 * scrolls and the button stays visible.
 */
@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
@Composable
private fun ChartLoadingScreenPreview() {
    ChartLoadingScreen()
}

/**
 * Has no loading flag, so the caller decides when to swap this out for the real content.
 */
@Composable
fun ChartLoadingScreen() {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header and MilestonesButton sit outside the scrolling column, so they are measured first
        // and always stay on screen.
        Header()
        // weight(1f, fill = false) limits this column to the height the header and button leave
        // free, without forcing it to fill that height. When the content is short, the button sits
        // right below it. When it is taller, the column stops at the free height and scrolls.
        // Without the weight, the 400 dp chart alone could push the button off a small screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tooltip, Chart and Activities appear in this order, top to bottom.
            Tooltip()
            Chart()
            Activities()
        }
        // Placed after the weighted column, so it is pinned below the scrolling area.
        MilestonesButton()
    }
}

@Composable
private fun Header() {
    // The Box is as tall as its tallest child, 70 dp, so the inner square can be centred over the
    // full-width bar.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Alpha 0.15 is half as dark as the other blocks, so the 0.3 square on top stands out
        // against it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.15f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                        highlightColor = Color.White
                    )
                )
        ) {
        }
        // CenterStart centres the 40 dp square vertically inside the 70 dp bar, leaving (70 − 40)
        // / 2 = 15 dp above and below it. The 25 dp start padding insets it from the left edge.
        Card(
            modifier = Modifier
                .padding(start = 25.dp)
                .size(40.dp)
                .align(Alignment.CenterStart)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                        highlightColor = Color.White
                    )
                )
        ) {
        }

    }
}

@Composable
private fun Activities() {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With padding(16.dp) applied before fillMaxWidth, the bar is the full width minus 32 dp,
        // and the 16 dp below it also spaces it from the card row.
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(30.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                        highlightColor = Color.White
                    )
                )
        ) {
        }
        // The padding comes before horizontalScroll, so the cards scroll inside the padded area
        // rather than under the side margins.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The four 140 dp cards with three 16 dp gaps need 4 × 140 + 3 × 16 = 608 dp, wider
            // than a typical phone, so the row scrolls sideways like a real list.
            repeat(4) {
                Card(
                    modifier = Modifier
                        .size(140.dp, 120.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = ShapeDefaults.ExtraSmall,
                            highlight = PlaceholderHighlight.shimmer(
                                animationSpec = infiniteRepeatable(
                                    animation = tween(
                                        durationMillis = 600,
                                    ),
                                    repeatMode = RepeatMode.Restart,
                                ),
                                highlightColor = Color.White
                            )
                        )
                ) {

                }
            }
        }
    }

}

@Composable
private fun Chart() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two padding calls add up: 24 dp on each side, 20 dp on top and 16 dp on the bottom.
        // SpaceBetween pushes the first and last legend entries to the padded edges.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 20.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each legend entry is 8 + 16 + 8 + 40 + 8 = 80 dp wide (padding, dot, spacer, label,
            // padding), so three entries need 240 dp plus the 48 dp side padding.
            repeat(3) { _ ->
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A 16 dp circle that stands for the legend's colour marker.
                    Card(
                        modifier = Modifier
                            .size(16.dp)
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.3f),
                                shape = CircleShape,
                                highlight = PlaceholderHighlight.shimmer(
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(
                                            durationMillis = 600,
                                        ),
                                        repeatMode = RepeatMode.Restart,
                                    ),
                                    highlightColor = Color.White
                                )
                            )
                    ) {
                    }
                    // Keeps an 8 dp gap between the dot and its label bar.
                    Spacer(modifier = Modifier.width(8.dp))
                    // 40 × 16 dp, so the label bar is exactly as tall as the dot beside it.
                    Card(
                        modifier = Modifier
                            .width(40.dp)
                            .height(16.dp)
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.3f),
                                shape = ShapeDefaults.ExtraSmall,
                                highlight = PlaceholderHighlight.shimmer(
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(
                                            durationMillis = 600,
                                        ),
                                        repeatMode = RepeatMode.Restart,
                                    ),
                                    highlightColor = Color.White
                                )
                            )
                    ) {
                    }
                }
            }
        }
        // A fixed 400 dp height stands in for the plot area. This block is the main reason the
        // middle column has to scroll on small screens.
        Card(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .height(400.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                        highlightColor = Color.White
                    ),
                )
        ) {}
    }
}

@Composable
private fun Tooltip() {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this bar all the row width left after the circle's 16 + 30 + 40 = 86
        // dp. Its own 40 dp start padding comes out of that share. For example, on a 400 dp row
        // the bar is 400 − 86 − 40 = 274 dp wide.
        Card(
            modifier = Modifier
                .padding(start = 40.dp, top = 25.dp)
                .weight(1f)
                .height(30.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                        highlightColor = Color.White
                    )
                )
        ) {
        }
        // The 16 dp start padding separates the circle from the bar, and the 40 dp end padding
        // mirrors the bar's start inset. The 25 dp top padding matches the bar's, so their tops
        // line up.
        Card(
            modifier = Modifier
                .padding(start = 16.dp, top = 25.dp, end = 40.dp)
                .size(30.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                        highlightColor = Color.White
                    )
                )
        ) {
        }
    }
}

@Composable
private fun MilestonesButton() {
    // With 20 dp top padding and 40 dp on each side, the 50 dp bar is narrower than the header and
    // is spaced off the scrolling content above.
    Card(
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .height(50.dp)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.3f),
                shape = ShapeDefaults.ExtraSmall,
                highlight = PlaceholderHighlight.shimmer(
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 600,
                        ),
                        repeatMode = RepeatMode.Restart,
                    ),
                    highlightColor = Color.White
                )
            )
    ) {
    }
}
