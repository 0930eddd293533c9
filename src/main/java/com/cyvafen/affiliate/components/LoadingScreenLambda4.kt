/*
 * Draws a loading skeleton: a padded column of four thin full-width cards, each covered by a
 * translucent gray placeholder with a white shimmer sweeping over it. The column builds one
 * shimmer highlight and passes that same object to all four cards. Each card's own content comes
 * from LoadingScreenPlaceholderCardContent.
 */
package com.cyvafen.affiliate.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

internal class LoadingScreenLambda4 {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each sweep lasts 500 ms, and Restart jumps back to the start instead of reversing,
            // so the shimmer always moves in one direction.
            val highlightBanks = PlaceholderHighlight.shimmer(
                highlightColor = Color.White,
                animationSpec = infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Restart
                )
            )

            // The row count is fixed at four and does not depend on any data.
            repeat(4) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = ShapeDefaults.Small,
                            highlight = highlightBanks
                        )
                ) {
                    // Runs the empty card content with the Card's ColumnScope as receiver, so each
                    // card's look comes from the placeholder alone.
                    with(LoadingScreenPlaceholderCardContent()) { this@Card.invoke() }
                }
            }
        }
    }
}
