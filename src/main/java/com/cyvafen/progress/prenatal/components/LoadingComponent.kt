/*
 * Draws a fixed loading skeleton from gray placeholder boxes with a white shimmer, and takes no
 * parameters or state. Each box's size comes from the order of its modifiers, because padding
 * placed before a size adds outside that size, while padding placed after it is taken out of that
 * size.
 */
package com.cyvafen.progress.prenatal.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.placeholder.material.placeholder

/**
 * Renders the skeleton in the IDE preview on a background, with nothing else around it.
 */
@Preview(
    showBackground = true
)
@Composable
private fun LoadingComponentPreview() {
    LoadingComponent()
}

// Shimmering skeleton: a title bar, a non-scrollable pager of two cards and a short footer bar.
@Composable
fun LoadingComponent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Padding comes before the size, so the shimmer covers exactly 160 by 40 dp, and the whole
        // slot takes 192 by 104 dp. The Start alignment overrides the column's centering.
        Box(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .align(Alignment.Start)
            .height(40.dp)
            .width(160.dp)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.6F),
                shape = ShapeDefaults.Medium,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 600, delayMillis = 0),
                        repeatMode = RepeatMode.Restart
                    )
                )
            ))

        // Pages are a fixed 290 dp wide. The second page starts at 32 + 290 + 16 = 338 dp, so on
        // most phone widths only its edge peeks in. With scrolling turned off, the pager stays on
        // the first page.
        HorizontalPager(
            state = rememberPagerState(pageCount = { 2 }),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 32.dp, end = 56.dp),
            pageSize = PageSize.Fixed(290.dp),
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false
        ) {
            // This shimmer uses the library's default animation, unlike the 600 ms restarting
            // tween on the two bars.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(alpha = 0.6F),
                    shape = ShapeDefaults.Medium,
                    highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                ))
        }

        // The 42 dp height is set before the 32 dp top padding, so the shimmer is only 10 dp tall
        // and 80 dp wide. It stays centered by the column.
        Box(modifier = Modifier
            .height(42.dp)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp)
            .width(80.dp)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.6F),
                shape = ShapeDefaults.Medium,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 600, delayMillis = 0),
                        repeatMode = RepeatMode.Restart
                    )
                )
            ))
    }
}
