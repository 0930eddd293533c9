/*
 * Draws a static skeleton of a page that stands in while real content is not yet available. The
 * skeleton is a scrollable white column holding a header strip, an earnings panel and a question
 * list, all built from empty Material3 cards. Most cards get their look from the Accompanist
 * placeholder modifier with visible fixed to true. Each of those keeps a gray block with a white
 * shimmer sweeping across it every 500 ms, restarting with no pause, for as long as it stays
 * composed. The public composable only arranges the three private sections, and each section sizes
 * its blocks through modifiers alone because no card has content.
 */
package com.cyvafen.affiliate.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Lets the IDE render the skeleton without running the app by calling the public composable with
 * no arguments.
 */
@Composable
@Preview
private fun LoadingScreenPreview() {
    LoadingScreen()
}

/**
 * Takes no parameters and reads no outside state, so every caller gets the same layout. When to
 * stop showing it is up to the caller.
 */
@Composable
fun LoadingScreen() {
    // Remembered so the scroll offset survives recomposition instead of jumping back to the top.
    val scrollState = rememberScrollState()
    // fillMaxSize comes before verticalScroll, so the viewport is pinned to the available space.
    // The children are then measured with unbounded height and can scroll when they overflow.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(scrollState)
    ) {
        // No padding comes before the background, so the tint spans edge to edge. Only its bottom
        // corners are rounded, so the strip appears to hang from the top of the screen.
        Header(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .background(
                    Color.Gray.copy(alpha = 0.15f),
                    RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                )
        )
        // Padding is applied before the background, so the tinted panel is inset 16 dp from each
        // side. It also keeps 32 dp clear of the header above and the question list below.
        EarnMoney(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .fillMaxWidth()
                .background(
                    Color.Gray.copy(alpha = 0.15f),
                    RoundedCornerShape(8.dp)
                )
        )
        // Padding comes before fillMaxWidth, so the section gets the parent width minus 32 dp.
        FAQ(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Lays out a square and a bar side by side, centred vertically within whatever height the caller's
 * modifier sets.
 */
@Composable
private fun Header(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding sits outside the size, so this square takes up 24 + 30 + 24 = 78 dp of the
        // row width while drawing only the middle 30 dp.
        Card(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .size(30.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) {
        }
        // weight(1f) gives this bar all the width left after the square. On a 360 dp screen that
        // slot is 360 − 78 = 282 dp, and the 24 dp end padding leaves a 258 dp bar. Its 30 dp
        // height matches the square, so both share one centre line.
        Card(
            modifier = Modifier
                .padding(end = 24.dp)
                .fillMaxWidth()
                .height(30.dp)
                .weight(1f)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) {
        }
    }
}

/**
 * Stacks six pieces from top to bottom, centred horizontally, inside the tinted panel that the
 * caller's modifier draws.
 */
@Composable
private fun EarnMoney(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // This is the only still block in the section: it has a fixed 150 dp height and a faint
        // container colour but no placeholder, so it does not shimmer like the blocks below it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Gray.copy(alpha = 0.15f))
        ) {
        }
        // Padding of 16 dp on all sides keeps this 75 dp bar clear of the plain block above it and
        // of the divider below it.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(75.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                ),
        ) {
        }
        // Only bottom padding is set here, so the divider sits right under the gap left by the bar
        // above and keeps 16 dp before the next bar.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth()
        )
        // A thinner 30 dp bar with the same 16 dp inset as the taller bar above, so the two line
        // up at their left and right edges.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(30.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                ),
        ) {
        }
        // This row is outlined rather than filled: the border draws a 1 dp rounded frame 40 dp
        // tall, and the two placeholders inside are centred vertically in it.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(40.dp)
                .border(
                    width = 1.dp,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted so it takes the row width left after the square's 52 dp slot. On a 360 dp
            // screen the panel is 328 dp wide, the row 296 dp, this slot 244 dp, and the bar 228
            // dp after its start padding.
            Card(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
                    .height(10.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = ShapeDefaults.Small,
                        highlight = PlaceholderHighlight.shimmer(
                            Color.White,
                            infiniteRepeatable(
                                animation = tween(durationMillis = 500, delayMillis = 0),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    ),
            ) {
            }
            // A 20 dp square with 16 dp on each side, which makes up the 52 dp the weighted bar
            // leaves free.
            Card(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(20.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = ShapeDefaults.Small,
                        highlight = PlaceholderHighlight.shimmer(
                            Color.White,
                            infiniteRepeatable(
                                animation = tween(durationMillis = 500, delayMillis = 0),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    ),
            ) {
            }
        }
        // padding(16.dp) on every side separates this bar from the outlined row and leaves the
        // same 16 dp margin above the panel's bottom edge.
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(40.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                ),
        ) {
        }
    }
}

/**
 * spacedBy puts exactly 16 dp between the title bar and each entry, with no extra space before the
 * first one or after the last.
 */
@Composable
private fun FAQ(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // fillMaxWidth(0.8f) makes the title bar 80 percent of the section width, so it reads as a
        // heading rather than as another row.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(30.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.Small,
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                ),
        ) {
        }
        // The count sets how many entries appear, and each call builds its own separate set of
        // cards.
        repeat(2) {
            CollapsableContent()
        }
    }
}

/**
 * Pairs a shimmering header block with a body card so the entry looks like an expandable row.
 */
@Composable
private fun CollapsableContent() {
    Column {
        // Only the placeholder's top corners are rounded, so it joins flush onto the
        // square-cornered card beneath it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    ),
                    highlight = PlaceholderHighlight.shimmer(
                        Color.White,
                        infiniteRepeatable(
                            animation = tween(durationMillis = 500, delayMillis = 0),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                ),
        ) {
        }
        // No height modifier is set, so this card is sized only by its content. It uses the same
        // faint tint as the panels and RectangleShape, so its top edge meets the header block
        // without a visible seam.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color.Gray.copy(alpha = 0.15f)),
            shape = RectangleShape
        ) {
        }
    }
}
