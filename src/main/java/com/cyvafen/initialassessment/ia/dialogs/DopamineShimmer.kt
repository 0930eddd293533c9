/*
 * Draws a loading placeholder made of a column of two shimmering grey bars, spaced 8dp apart. The
 * caller decides when to swap it for the real content.
 */
package com.cyvafen.initialassessment.ia.dialogs

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Stands in for the strongest and emerging skill bullets while the area's results load: two
 * shimmering bars, the second shorter.
 */
@Composable
internal fun DopamineShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each bar takes that fraction of the column width: 0.8 for the first and 0.6 for the
        // second.
        listOf(0.8f, 0.6f).forEach { widthFraction ->
            Box(
                Modifier
                    .fillMaxWidth(widthFraction)
                    .height(20.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = ShapeDefaults.Large,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            )
        }
    }
}
