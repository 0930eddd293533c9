/*
 * Shows numberOfElements empty cards, each 96dp high, covered by a placeholder that is always
 * visible and a looping white shimmer. A count of zero or less shows nothing, because repeat then
 * runs no times.
 */
package com.cyvafen.calendar.myevents.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

/**
 * Loading rows of the saved classes list: one shimmering card per element, in the sweep the event
 * detail's shimmer uses.
 */
@Composable
fun SavedEventsShimmer(numberOfElements: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // repeat runs no iterations for zero or a negative count, which leaves only the padded
        // column.
        repeat(numberOfElements) {
            // visible is always true, so the shimmer stops only when the caller removes this
            // composable. Each sweep lasts 600ms and restarts at once, with no delay.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = ShapeDefaults.Medium,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 600, delayMillis = 0),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {}
        }
    }
}
