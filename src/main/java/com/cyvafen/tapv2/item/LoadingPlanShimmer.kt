/*
 * Draws a fixed skeleton of a plan screen to show while content loads: a title bar, a divider, and
 * a bordered section holding three chips, a banner, a subtitle and two large cards. Each block is
 * an empty Material3 Card whose whole look comes from the Accompanist placeholder modifier, gray
 * at 0.6 alpha with a white shimmer. Every placeholder is passed visible = true, so nothing here
 * hides the skeleton. The shimmer spec, a 500 ms tween that restarts from the beginning, is
 * written out again for every block, so changing the timing or colors means editing every copy,
 * including the one in ChipItem.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Shows the skeleton on a background so the translucent gray blocks stand out in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun LoadingPlanShimmerPreview() {
    LoadingPlanShimmer()
}

/**
 * Takes no parameters and reads no state, so the layout and sizes are fixed and only the shimmer
 * moves.
 */
@Composable
fun LoadingPlanShimmer() {
    Column {
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(0.75f)
                .height(25.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.6f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(500),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
                ) {
        }
        // Uses the same gray and alpha as the placeholders so it matches them, and its 10 dp
        // vertical padding spaces the title from the bordered section.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            thickness = 2.dp,
            color = Color.Gray.copy(alpha = 0.6f)
        )
        // The border comes after the padding, so the outline sits inside the 16 dp side margins;
        // at 0.3 alpha it is lighter than the placeholder blocks.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = Color.Gray.copy(alpha = 0.3f), shape = ShapeDefaults.Small
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Row(modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top) {
                    // Three fixed 90 dp chips; SpaceEvenly splits the leftover row width into
                    // equal gaps before, between and after them.
                    repeat(3) {
                        ChipItem()
                    }
                }
                Card(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .height(80.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.6f),
                            shape = ShapeDefaults.Small,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart
                                )
                            )
                        )
                ) {
                }
                Card(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 30.dp, bottom = 16.dp)
                        .fillMaxWidth(0.5f)
                        .height(22.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.6f),
                            shape = ShapeDefaults.Small,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart
                                )
                            )
                        )
                ) {
                }
                // wrapContentWidth with unbounded = true lets the row be measured wider than its
                // parent and keeps it aligned to the start, so the two 230 dp cards plus their 16
                // dp gap, 476 dp in all, keep their full size instead of shrinking.
                // IntrinsicSize.Max makes the row as tall as its tallest child, here 210 dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, bottom = 16.dp)
                        .height(IntrinsicSize.Max)
                        .wrapContentWidth(Alignment.Start, unbounded = true),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    repeat(2) {
                        Card(
                            modifier = Modifier
                                .size(width = 230.dp, height = 210.dp)
                                .placeholder(
                                    visible = true,
                                    color = Color.Gray.copy(alpha = 0.6f),
                                    shape = ShapeDefaults.Small,
                                    highlight = PlaceholderHighlight.shimmer(
                                        highlightColor = Color.White,
                                        animationSpec = infiniteRepeatable(
                                            animation = tween(500),
                                            repeatMode = RepeatMode.Restart
                                        )
                                    )
                                )
                        ) {}
                    }
                }
            }
        }
    }
}

@Composable
private fun ChipItem() {
    Card(modifier = Modifier
        .size(width = 90.dp, height = 32.dp)
        .clip(ShapeDefaults.Small)
        .placeholder(
            visible = true,
            color = Color.Gray.copy(alpha = 0.6f),
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = Color.White,
                animationSpec = infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Restart
                )
            )
        )) {

    }
}
