/*
 * Holds prebuilt composable lambdas for a loading skeleton. The second lambda draws a fixed 290 by
 * 310 dp card for a pager page. The card is covered by a gray, 60 percent opaque placeholder with
 * a white shimmer that runs 600 ms and restarts forever. The page index is not used, so every page
 * looks the same. Its body is the first, empty lambda, so only the shimmer shows.
 */
package com.cyvafen.progress.prenatal.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * The lambdas are fields of an object, so each is created once and shared by all users. The
 * visible flag is fixed at true, so the placeholder never uncovers the card.
 */
internal object ComposableSingletonsLoadingComponent {
  // Empty content of the loading placeholder card
  val lambda1: @Composable ColumnScope.() -> Unit = {
  }

  // Shimmering placeholder card shown for each pager page while loading
  val lambda2: @Composable PagerScope.(page: Int) -> Unit = {
    Card(
        modifier = Modifier
            .size(290.dp, 310.dp)
            .background(Color.LightGray)
            .placeholder(
                visible = true, color = Color.Gray.copy(alpha = 0.6f),
                shape = ShapeDefaults.Medium,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(600),
                        repeatMode = RepeatMode.Restart,
                    )
                )
            ),
        content = lambda1
    )
  }
}
