/*
 * Holds shared composable lambdas for the growth home loading placeholder. Two of them are
 * lazy-list item bodies that draw GraphLayout and Timeline. Another is a Box-scoped block that
 * draws an empty, translucent gray card.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsGrowthHomeShimmer {
    // Start of Shimmer Composable
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        GraphLayout()
    }

    // Start Timeline shimmer
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Timeline()
    }

    val lambda3: @Composable () -> Unit = {
    }

    val lambda4: @Composable ColumnScope.() -> Unit = {
    }

    val lambda5: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Full width and a fixed 75dp height are chained after the caller's modifier. The card body is
     * the empty lambda5, so only a gray block at 30 percent alpha is drawn.
     */
    val lambda6: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        Card(
            modifier = modifier.fillMaxWidth().height(75.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Gray.copy(alpha = 0.3F)
            ),
            content = lambda5
        )
    }
}
