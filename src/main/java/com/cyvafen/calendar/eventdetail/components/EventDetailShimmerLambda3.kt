/*
 * Draws one loading row inside a column: a 24dp round shape and a bar 24dp tall. Both are empty
 * Cards covered by grey placeholders at 30% opacity, with a white shimmer that sweeps every 600
 * ms. The placeholders are passed visible = true as a constant, so the shimmer shows whenever this
 * block is composed, and hiding it means leaving the block out. The two shimmer specs are built
 * separately with the same values, so a change to the timing or colour must be made in both for
 * the shapes to stay in step.
 */
package com.cyvafen.calendar.eventdetail.components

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
 * The Row is padded by 24dp on each side and fills the space the column gives it. Its children are
 * centred vertically and kept 16dp apart. The bar's fillMaxWidth(0.7f) is a fraction of the width
 * the Row offers that child, not of the screen, so it leaves blank space at the end.
 * RepeatMode.Restart makes each shimmer sweep start again from the beginning rather than run back.
 */
val `EventDetailShimmerLambda3`: @Composable ColumnScope.() -> Unit
	get() = {
        // Row of placeholders with shimmer highlight
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round placeholder
            Card(
                modifier = Modifier
                    .size(24.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = CircleShape,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(600),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {}

            // Wide placeholder
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(24.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = ShapeDefaults.Medium,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(600),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {}
        }
    }
