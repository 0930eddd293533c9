/*
 * Draws an empty card with fixed dimensions, covered by a permanently visible gray placeholder
 * with a repeating white shimmer sweep. The modifier chain gives it its size, insets and clipping,
 * and the placeholder then paints over the clipped area.
 */
package com.cyvafen.tapv2.item.recommendedcontent.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Renders the shimmer card alone in the design-time preview.
 */
@Composable
@Preview
private fun RecommendedContentShimmerPreview() {
    RecommendedContentShimmer()
}

@Composable
fun RecommendedContentShimmer() {
    // Padding comes before height, so the 160dp sets the inner height and the card takes 192dp
    // overall; clip precedes placeholder so the shimmer stays inside the small-shape corners.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(160.dp)
            .clip(ShapeDefaults.Small)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.6f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 500,
                            delayMillis = 0
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
            )
    ){

    }
}
