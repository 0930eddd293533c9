/*
 * Draws a fixed loading skeleton for the growth home screen: a header bar with two timeline nodes,
 * an average card with two bars beside a gray-tinted image, and a graph section with two label
 * bars above a tall card. Every bar and the graph card use the accompanist placeholder with
 * visible fixed to true, so the shimmer never turns itself off and the caller decides when to swap
 * this layout for real content. GrowthHomeShimmer stacks the three sections in order in one
 * LazyColumn, and its only input, imageRes, reaches just the average card. No state is held
 * between recompositions.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults

/**
 * Shimmer placeholder layout for the growth home screen.
 */
@Composable
fun GrowthHomeShimmer(
    imageRes: Int
) {
    // The 400 to 600 dp height bound gives the LazyColumn a finite height to measure against;
    // without a maximum it could be handed unbounded height by a scrolling parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 400.dp, max = 600.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The average card's 80 dp plus the graph section's 24 + 24 + 350 = 398 dp, two 32 dp gaps
        // and 16 dp top padding already come to 558 dp before the timeline, so anything past the
        // 600 dp cap scrolls inside this list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Items are emitted in a fixed order: timeline, then average card, then graph.
            item {
                Timeline()
            }
            item {
                AvgCard(imageRes = imageRes)
            }
            item {
                GraphLayout()
            }
        }
    }
}

/**
 * Gives a shimmering gray block whose size comes entirely from the caller's modifier; with the
 * default Modifier it has no size of its own.
 */
@Composable
private fun TextPlaceholder(modifier: Modifier = Modifier) {
    // The clip comes before placeholder so the shimmer is painted inside the rounded Medium shape.
    // The tween(500) with Restart makes the highlight sweep start over every 500 ms.
    Surface(
        modifier = modifier
            .clip(ShapeDefaults.Medium)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.3f),
                highlight = PlaceholderHighlight.shimmer(
                    animationSpec = infiniteRepeatable(
                        animation = tween(500),
                        repeatMode = RepeatMode.Restart
                    ),
                    highlightColor = Color.White
                )
            )
    ) { }
}

/**
 * Mimics a chart section: a row of two label bars over a 350 dp card that carries the same shimmer
 * settings as TextPlaceholder.
 */
@Composable
internal fun GraphLayout() {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // First text (small)
            TextPlaceholder(
                Modifier.size(width = 60.dp, height = 24.dp)
            )

            // The weighted spacer takes all width left over, pushing the 60 dp and 120 dp bars to
            // opposite ends of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Second text (larger)
            TextPlaceholder(
                modifier = Modifier.size(width = 120.dp, height = 24.dp)
            )
        }

        // Placeholder for the card (graph area)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp)
                .clip(ShapeDefaults.Medium)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        animationSpec = infiniteRepeatable(
                            animation = tween(500),
                            repeatMode = RepeatMode.Restart
                        ),
                        highlightColor = Color.White
                    )
                )
        ) { }
    }
}

/**
 * Shows a 200 dp header bar followed by two identical timeline nodes, with both line and circle
 * colored the same 30% gray.
 */
@Composable
internal fun Timeline() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextPlaceholder(Modifier.size(width = 200.dp, height = 16.dp))
        // Timeline items
        repeat(2) {
            // Both nodes hold a gray block and use the same 30% gray as the text placeholders.
            TimelineNode(
                timelineParams = TimelineDefaults.timelineParams(
                    lineColor = Color.Gray.copy(alpha = 0.3f),
                    circleColor = Color.Gray.copy(alpha = 0.3f)
                ),
                content = ComposableSingletonsGrowthHomeShimmer.lambda6
            )
        }
    }
}

/**
 * An 80 dp tall card with a lighter 15% gray fill, holding a weighted column of bars beside an 80
 * dp square image.
 */
@Composable
private fun AvgCard(imageRes: Int) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.Gray.copy(alpha = 0.15f)
        )
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the column take the width left after the 80 dp image, and the 0.5
            // and 0.3 fractions below are taken of that width minus its 16 dp padding on each
            // side.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextPlaceholder(
                    Modifier
                        .fillMaxWidth(0.5f)
                        .height(24.dp)
                )
                TextPlaceholder(
                    Modifier
                        .fillMaxWidth(0.3f)
                        .height(24.dp)
                )
            }
            // The 60% gray tint recolors any drawable passed in, so the image matches the gray
            // blocks; Crop fills the 80 dp square, which equals the card height.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color.Gray.copy(alpha = 0.6f))
            )
        }
    }
}

/**
 * Renders the skeleton in the IDE preview using the baby weight drawable as the card image.
 */
@Preview(showBackground = true)
@Composable
private fun GrowthHomeShimmerPreview() {
    GrowthHomeShimmer(R.drawable.ic_baby_weight)
}
