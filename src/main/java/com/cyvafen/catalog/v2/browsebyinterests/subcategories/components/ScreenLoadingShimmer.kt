/*
 * Draws a fixed loading skeleton: a tinted top bar holding two shimmering blocks, then a padded
 * column of flat gray rows. ScreenLoadingShimmer composes HeaderComponent once, then wraps
 * SubcategoryHeader in CollapsableContainer for each row. Nothing here takes parameters or reads
 * state, so every composition produces the same layout. Only the two blocks in the top bar
 * animate.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
 * A placeholder Composable shown while loading data.
 * Fixed UI and a lot of values are hardcoded.
 * It uses a placeholder-shimmer library in order to show a shimmer effect.
 */

@Preview(showBackground = true)
@Composable
private fun ScreenLoadingShimmerPreview() {
    ScreenLoadingShimmer()
}

/**
 * Stacks the 70dp header bar above the row column. The inner column is inset 16dp at the sides and
 * 32dp at top and bottom, with 16dp between rows.
 */
@Composable
fun ScreenLoadingShimmer() {
    Column {
        HeaderComponent()
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Eight collapsed rows with a plain gray heading and empty content stand in for the list.
            // The count is fixed and never depends on loaded data.
            repeat(8) {
                // The container is told it is collapsed and given empty content, so only the
                // header slot contributes anything visible here.
                CollapsableContainer(
                    isExpanded = false,
                    header = { SubcategoryHeader() },
                    content = {},
                )
            }
        }
    }
}

/**
 * Modifier order matters. Clipping comes before the background, so the 0.15-alpha tint gets
 * rounded bottom corners only. The background comes before the padding, so the tint covers the
 * 24dp inset and only the children are pushed inward.
 */
@Composable
private fun HeaderComponent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .clip(RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp))
            .background(Color.Gray.copy(alpha = 0.15f))
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // This is a 25dp square block. Because placeholder is always visible, it covers the empty
        // card for as long as the screen shows. A white highlight sweeps over 0.3-alpha gray in
        // 600 ms with no delay, and RepeatMode.Restart starts each pass from the beginning rather
        // than reversing.
        Card(
            modifier = Modifier
                .size(25.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                                delayMillis = 0,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                    ),
                ),
            content = {},
        )
        // This is a 16dp-tall bar sized by fillMaxWidth(0.8f) of the width the row offers it,
        // placed 24dp after the square. It uses the same shimmer settings as the square.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(16.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 600,
                                delayMillis = 0,
                            ),
                            repeatMode = RepeatMode.Restart,
                        ),
                    ),
                ),
            content = {},
        )
    }
}

/**
 * This is a flat 60dp card in the same 0.15-alpha gray as the top bar. It has no placeholder
 * modifier, so the rows stay still while only the header blocks shimmer.
 */
@Composable
internal fun SubcategoryHeader() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.Gray.copy(alpha = 0.15f),
        ),
        content = {},
    )
}
