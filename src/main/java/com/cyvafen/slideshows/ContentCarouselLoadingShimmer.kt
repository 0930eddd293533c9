/*
 * Draws a fixed-height, padded row of three empty cards, each covered by a translucent gray
 * placeholder with a white shimmer that repeats every 500 ms.
 */
package com.cyvafen.slideshows

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Placeholder for the recommended-content carousel while it loads: three cards of the carousel's
 * card size (130 x 150 dp) in its 165 dp row.
 */
@Composable
fun ContentCarouselLoadingShimmer() {
    // The three cards need 20 + 130·3 + 10·2 + 20 = 450 dp of width. The 165 dp row height leaves
    // 15 dp below the 150 dp cards.
    Row(
        modifier = Modifier.height(165.dp).padding(PaddingValues(horizontal = 20.dp)),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The count is fixed, so nothing here depends on the data being loaded.
        repeat(3) {
            // Because visible is always true, the shimmer shows for as long as this composable is
            // in composition. With RepeatMode.Restart, each 500 ms sweep starts again from the
            // same edge instead of reversing.
            Card(
                modifier = Modifier
                    .size(width = 130.dp, height = 150.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(tween(500), repeatMode = RepeatMode.Restart)
                        )
                    ),
                shape = ShapeDefaults.Small
            ) {}
        }
    }
}
