/*
 * Shows a full-width grey shimmering block that stands in for a card while content loads. The Box
 * has no children, and all of its visuals come from the Accompanist placeholder modifier. That
 * modifier is always visible here, so callers show or remove the whole composable rather than
 * toggling it.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
@Preview
fun CardLoadingComponentPreview() {
    CardLoadingComponent()
}

@Composable
fun CardLoadingComponent(
    height: Int = 110,
) {
    // Height is applied before padding, so the 8 dp vertical padding is taken out of the given
    // height. With the default of 110, the shimmer fills 94 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .padding(vertical = 8.dp)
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
    ) {
    }
}
