/*
 * Holds one composable lambda for column content that lays out three circular gray placeholder
 * cards in a row, each with a repeating white shimmer. Keeping it in an object val means every
 * caller reuses the same lambda instance.
 */
package com.cyvafen.articledetail.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

internal object ComposableSingletonsLoadingShimmerKt3 {
    /**
     * The ColumnScope receiver only lets this be passed as column content; the Row ignores it and
     * fills the maximum size the parent allows.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceEvenly gives four equal gaps around three 35 dp circles; for a Row width W each
            // gap is (W - 105 dp) / 4, so W = 305 dp gives 50 dp gaps.
            repeat(3) {
                // The clip to CircleShape comes before placeholder, so the 30% alpha gray fill and
                // the shimmer are drawn inside the circle. tween(500) with RepeatMode.Restart
                // restarts the sweep from its start every 500 ms, and the card content stays
                // empty.
                Card(modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .placeholder(
                        visible = true, color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(tween(500), RepeatMode.Restart)
                        )
                    ),
                    content = { }
                )
            }

        }
    }
}
