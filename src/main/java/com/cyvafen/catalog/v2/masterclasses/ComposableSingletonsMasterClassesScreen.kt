package com.cyvafen.catalog.v2.masterclasses

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Holds the two lambdas as fields so each is built once and then shared by every caller.
 * `lambda-2` is a padded, full-width card 120 dp tall with 12 dp elevation and extra-small
 * corners. It is covered by a gray placeholder at 30% alpha and a white shimmer that restarts
 * every 600 ms with no delay. Because `visible` is fixed to true, the placeholder never lifts.
 */
internal object ComposableSingletonsMasterClassesScreenKt {
    // Empty content of the placeholder card
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {}

    // Shimmering placeholder card for a list item
    internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(120.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = ShapeDefaults.ExtraSmall,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 600, delayMillis = 0),
                            repeatMode = RepeatMode.Restart,
                        ),
                    ),
                ),
            shape = ShapeDefaults.ExtraSmall,
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            content = `lambda-1`,
        )
    }
}
