/*
 * Draws an empty 300 dp tall card covered by a gray placeholder with a repeating white shimmer,
 * along with a private preview that renders it for the IDE.
 */
package com.cyvafen.tapv2.item.babyphase.components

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

@Preview
@Composable
private fun BabyPhaseShimmerPreview() {
    BabyPhaseShimmer()
}

@Composable
fun BabyPhaseShimmer() {
    // Padding comes before fillMaxWidth, so the card is the parent width minus 32 dp. The
    // placeholder is always visible, its shimmer restarts every 500 ms, and the clip keeps the
    // gray fill inside the small rounded shape.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(300.dp)
            .clip(ShapeDefaults.Small)
            .placeholder(visible = true, color = Color.Gray.copy(alpha = 0.6f), highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White, animationSpec = infiniteRepeatable(tween(500), repeatMode = RepeatMode.Restart)))
    ) { }
}
