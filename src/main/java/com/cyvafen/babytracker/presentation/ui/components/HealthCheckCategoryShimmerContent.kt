/*
 * Draws the skeleton shown while a tracker home loads, built from gray blocks that shimmer through
 * the accompanist placeholder modifier. The outer function only places and sizes blocks; the item
 * function adds the placeholder. Every block therefore shares the same translucent gray, white
 * highlight and 500 ms animation. The tracker's real icon is drawn unshimmered, so the user can
 * tell which tracker is loading.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Loading placeholder of a tracker's home: a header bar, the tracker's icon beside two bars where
 * the averages go, and five gray rows where the timeline goes.
 */
@Composable
fun HealthCheckCategoryShimmer(@DrawableRes imageRes: Int) {
    // The column scrolls by itself, so the five 75 dp rows stay reachable on screens shorter than
    // the skeleton.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each block gets an empty content lambda, and an empty Box would measure to zero. The
        // fixed size in the modifier alone gives the block its extent.
        HealthCheckCategoryShimmerItem(modifier = Modifier.size(width = 180.dp, height = 17.dp)) {}
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(60.dp),
                painter = painterResource(id = imageRes),
                contentDescription = null,
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                HealthCheckCategoryShimmerItem(modifier = Modifier.size(width = 120.dp, height = 17.dp)) {}
                HealthCheckCategoryShimmerItem(modifier = Modifier.size(width = 80.dp, height = 17.dp)) {}
            }
        }
        // Each row is 75 dp tall with 16 dp of column spacing between rows, so the five rows take
        // 75 × 5 + 16 × 4 = 439 dp below the icon row.
        repeat(5) {
            // The clip comes before the placeholder that the item appends, so the shimmer is drawn
            // inside the 12 dp rounded corners. The padding sits outside fillMaxWidth, so each row
            // stops 10 dp short of both sides.
            HealthCheckCategoryShimmerItem(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(75.dp)
                    .clip(RoundedCornerShape(12.dp)),
            ) {}
        }
    }
}

/**
 * One gray shimmering block; the content is drawn over it.
 */
@Composable
fun HealthCheckCategoryShimmerItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The placeholder is chained after the caller's modifier, so any size, padding or clip the
    // caller sets already applies when the gray and highlight are drawn. RepeatMode.Restart makes
    // each 500 ms sweep jump back to its start instead of reversing.
    Box(
        modifier = modifier.placeholder(
            visible = true,
            color = Color.Gray.copy(alpha = 0.3f),
            highlight = PlaceholderHighlight.shimmer(
                animationSpec = infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Restart,
                ),
                highlightColor = Color.White,
            ),
        ),
    ) {
        content()
    }
}
