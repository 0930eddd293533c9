/*
 * Draws a fixed skeleton of a detail sheet as gray placeholder blocks with a moving white shimmer.
 * DetailSheetShimmer stacks a header, a content area of text blocks and a pair of action bars,
 * each built by its own private composable. Every block is an empty Surface whose modifier chain
 * sets its size, clips it to the medium shape and applies the accompanist placeholder. All blocks
 * use the same color, highlight and 500ms restarting animation, so changing the look means editing
 * every copy. No state is held; only the outer modifier can be set by callers.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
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
 * Pads the preview by 8dp and fills the width, so the fractional widths of the blocks have a
 * bounded parent to measure against.
 */
@Preview(showBackground = true)
@Composable
private fun DetailSheetShimmerPreview() {
    DetailSheetShimmer(Modifier.padding(8.dp).fillMaxWidth())
}

@Composable
fun DetailSheetShimmer(
    modifier: Modifier = Modifier
) {
    // Children are laid out top to bottom in call order, with 24dp between each one, including the
    // extra child that Content emits.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        Content()
        ActionButtons()
    }
}

@Composable
private fun Header() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A 60dp square sits beside the two text bars. The clip comes before placeholder, so the
        // gray fill and the shimmer are drawn inside the rounded medium shape rather than as a
        // plain rectangle.
        Surface(
            modifier = Modifier
                .size(60.dp)
                .clip(ShapeDefaults.Medium)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 500),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) {

        }

        // The bar fractions apply to the width left in the Row after the square and the 8dp gap.
        // For example, a 300dp row leaves 232dp, so the 0.6 bar is about 139dp and the 0.3 bar is
        // about 70dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(16.dp)
                    .clip(ShapeDefaults.Medium)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {

            }

            Surface(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(16.dp)
                    .clip(ShapeDefaults.Medium)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {

            }
        }
    }
}

/**
 * Both bars are centered horizontally, so bars narrower than the column sit in its middle.
 */
@Composable
private fun ActionButtons() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before fillMaxWidth, so the bar fills only the width left after a 40dp
        // inset on each side. A 300dp column gives a 220dp bar. The inset lies outside the clip
        // and the placeholder, so it stays unshaded.
        Surface(
            modifier = Modifier
                .padding(horizontal = 20.dp * 2)
                .fillMaxWidth()
                .height(50.dp)
                .clip(ShapeDefaults.Medium)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 500),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) {

        }

        // This smaller 32dp bar takes 40% of the width and is centered by the column.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(32.dp)
                .clip(ShapeDefaults.Medium)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 500),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) {

        }
    }
}

/**
 * Content emits two separate children, the Row and the last TextBlock, straight into the caller's
 * Column, so the 24dp spacing also separates them.
 */
@Composable
private fun Content() {
    // SpaceEvenly spreads any leftover width equally around and between the two default text
    // blocks.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        TextBlock()
        TextBlock()
    }

    // A wider block with bars at 80% width and two content lines, so it shows a title bar and then
    // two long bars.
    TextBlock(
        contentWith = 0.8f,
        contentLines = 2
    )
}

/**
 * Draws a title bar at 30% width, then contentLines bars, each at contentWith of the available
 * width, all 6dp apart. contentWith is passed to fillMaxWidth as a fraction, so it is meant to lie
 * between 0 and 1.
 */
@Composable
private fun TextBlock(
    contentWith: Float = 0.2f,
    contentLines: Int = 1
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(16.dp)
                .clip(ShapeDefaults.Medium)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 500),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) {

        }

        // If contentLines is zero or negative, repeat runs no iterations, and only the title bar
        // is drawn.
        repeat(contentLines) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(contentWith)
                    .height(16.dp)
                    .clip(ShapeDefaults.Medium)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {

            }
        }
    }
}
