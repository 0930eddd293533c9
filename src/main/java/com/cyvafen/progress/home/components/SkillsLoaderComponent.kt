/*
 * Draws a loading skeleton: a white, full-size column with 16dp top padding stacks itemCount empty
 * cards 8dp apart, each covered by a translucent gray placeholder with a white shimmer that sweeps
 * in 500 ms and restarts without end.
 */
package com.cyvafen.progress.home.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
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
 * Renders the skeleton with the defaults, so three cards.
 */
@Preview
@Composable
private fun SkillsLoaderComponentPreview() {
    SkillsLoaderComponent()
}

/**
 * A zero or negative itemCount makes repeat run no times, leaving only the white column.
 */
@Composable
fun SkillsLoaderComponent(
    modifier: Modifier = Modifier,
    itemCount: Int = 3,
) {

    // The column builds its own Modifier, so the caller's modifier lands on every card rather than
    // on this container.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each card is an empty shimmering placeholder shown while skills load
        repeat(itemCount) {
            // The clip comes before the placeholder so the shimmer keeps the card's small rounded
            // corners, and visible is fixed to true, so it never stops while shown.
            Card(
                modifier = modifier
                    .clip(ShapeDefaults.ExtraSmall)
                    .placeholder(
                        color = Color.Gray.copy(alpha = 0.3f),
                        visible = true,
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

        }
    }
}
