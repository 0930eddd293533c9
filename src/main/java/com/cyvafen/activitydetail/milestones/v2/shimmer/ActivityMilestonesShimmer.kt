/*
 * Draws a static loading skeleton: an edge-to-edge 70dp header card, then a 24dp-inset column
 * holding one plain gray card and a lazy list of five cards. The header and list cards carry the
 * Accompanist placeholder modifier, whose white shimmer highlight sweeps across a translucent gray
 * overlay on a 600 ms tween that restarts forever. The middle card has no placeholder, so it never
 * shimmers. Nothing is read from state or parameters, and all cards are empty, so their sizes come
 * only from the modifiers.
 */
package com.cyvafen.activitydetail.milestones.v2.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
 * Renders the skeleton on a white background in the IDE preview only, since the function is
 * private.
 */
@Composable
@Preview(showBackground = true)
private fun ActivityMilestonesShimmerPreview() {
    ActivityMilestonesShimmer()
}

/**
 * Takes no input and holds no state, so every call draws the same layout; the caller decides when
 * to show or remove it.
 */
@Composable
@Suppress("MAGIC_NUMBER", "LongMethod")
fun ActivityMilestonesShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder is always visible, so its gray overlay at 0.3 alpha hides the LightGray
        // container; its ExtraSmall shape gives the overlay rounded corners even though the card
        // itself is rectangular.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 600),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                ),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = Color.LightGray
            )
        ) {
        }
        // Everything below the header sits inside this 24dp horizontal inset, while the header
        // stays full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Without a placeholder modifier this card stays a still LightGray block at least 50dp
            // tall.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 50.dp),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(
                    containerColor = Color.LightGray
                )
            ) {
            }

            // The padding comes after heightIn, so it sits inside the 300 to 500dp bound and
            // leaves 276 to 476dp for items. Five 50dp cards plus four 16dp gaps need 314dp, which
            // fits without scrolling.
            LazyColumn(
                modifier = Modifier
                    .heightIn(min = 300.dp, max = 500.dp)
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The item count is fixed at five and the item index is unused.
                items(5) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 50.dp)
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.3f),
                                shape = ShapeDefaults.ExtraSmall,
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.White,
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(durationMillis = 600),
                                        repeatMode = RepeatMode.Restart
                                    )
                                )
                            ),
                        shape = RectangleShape,
                        colors = CardDefaults.cardColors(
                            containerColor = Color.LightGray
                        )
                    ) {
                    }
                }
            }
        }
    }
}
