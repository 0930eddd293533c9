/*
 * Draws a fixed loading skeleton: a full-width banner, a narrower flat tinted box, a title bar, a
 * divider, a subtitle bar and ten text-line bars, stacked top to bottom in a white, vertically
 * scrollable column. Each bar except the tinted box is an empty Card covered by the accompanist
 * placeholder with visible fixed to true. These show as 30% gray with a white shimmer that runs
 * for 500 ms and then restarts. The function takes no parameters and holds no state, so callers
 * show it or remove it as a whole.
 */
package com.cyvafen.articledetail.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Preview
@Composable
private fun LoadingShimmerPreview() {
    LoadingShimmer()
}

@Composable
fun LoadingShimmer() {
    // Scrolling is needed because the fixed heights add up to about 834 dp: banner 320, tinted box
    // 70 plus 48 padding, title 30 plus 16, divider 2 plus 16, subtitle 20 plus 16, inner column
    // padding 16, and ten lines at 28 each.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Square corners let the banner span edge to edge, and the placeholder covers its whole
        // 320 dp height.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp)
                .placeholder(visible = true,
                    color = Color.Gray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(tween(durationMillis = 500), repeatMode = RepeatMode.Restart)
                    )
                ),
            shape = RectangleShape
        ){}

        // This box has no placeholder, so it stays a flat 15% gray without shimmer; the 64 dp side
        // padding makes it narrower than the screen.
        Card(modifier = Modifier
            .padding(horizontal = 64.dp, vertical = 24.dp)
            .fillMaxWidth()
            .height(70.dp),
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(
                containerColor = Color.Gray.copy(alpha = 0.15f)
            )
        ) {

        }

        // Clip comes before placeholder, so the shimmer is drawn inside the ExtraSmall rounded
        // corners instead of a sharp rectangle.
        Card (modifier = Modifier
            .padding(start = 16.dp, bottom = 16.dp)
            .size(width = 200.dp, height = 30.dp)
            .clip(shape = ShapeDefaults.ExtraSmall)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.3f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(tween(500), repeatMode = RepeatMode.Restart)
                )
            )
        ) {

        }

        Divider(
            modifier = Modifier.padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            thickness = 2.dp,
        )

        // This bar uses the same shimmer as the title bar, but at a smaller 150 by 20 dp size.
        Card (modifier = Modifier
            .padding(start = 16.dp, bottom = 16.dp)
            .clip(shape = ShapeDefaults.ExtraSmall)
            .size(width = 150.dp, height = 20.dp)
            .placeholder(visible = true,
                color = Color.Gray.copy(alpha = 0.3f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(tween(500), repeatMode = RepeatMode.Restart)
                )
            ),
        ) {

        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each line takes 20 dp plus an 8 dp gap, so the ten lines fill 280 dp.
            repeat(10) {
                Card (modifier = Modifier
                    .padding(bottom = 8.dp)
                    .clip(shape = ShapeDefaults.Small)
                    .fillMaxWidth()
                    .height(20.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(tween(500), repeatMode = RepeatMode.Restart)
                        )
                    )
                ) {

                }
            }
        }
    }
}
