/*
 * Draws a loading placeholder row with a small circle beside a bar, both gray cards covered by a
 * repeating white shimmer from the Accompanist placeholder modifier. The two cards share the same
 * color and highlight settings and differ only in size and shape, so changing the animation means
 * editing both.
 */
package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Declared on ColumnScope so it can only be called inside a Column, though the body uses no
 * ColumnScope members.
 */
@Composable
internal fun ColumnScope.ReportShimmerContent7() {
    // Padding comes before fillMaxSize, so the row fills what is left after a 16dp inset on each
    // side, with children 8dp apart and centered vertically.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24dp circle whose placeholder is always visible; each shimmer sweep lasts 500 ms, then
        // jumps back to the start.
        Card(
            Modifier
                .size(24.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(500),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                )
        ) { ReportShimmerCircleCardContent() }
        // The bar takes 60% of the width the Row offers it, for example 120dp of 200dp, at 20dp
        // tall with large rounded corners.
        Card(

            Modifier
                .fillMaxWidth(.6f)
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
        ) { ReportShimmerBarCardContent() }
    }
}
