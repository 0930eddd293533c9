/*
 * Draws a loading placeholder for a class list item: a grey square with a tinted play icon on the
 * left and two shimmering bars on the right. The caller's modifier sets the row's size and
 * padding. Only the two bars animate, through the accompanist placeholder shimmer. The square and
 * the icon stay still.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.utilitiesandroid.R

/**
 * Private preview that renders the shimmer with 16dp padding at full width, so it can be checked
 * in the IDE without real data.
 */
@Composable
@Preview(showBackground = true)
private fun DetailsLoadingShimmerPreview() {

    ClassItemShimmer(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    )
}

@Composable
fun ClassItemShimmer(modifier: Modifier) {
    // The 8dp gap separates the thumbnail from the bars. Vertical centring lines the 60dp square
    // up against the shorter column, which is two 14dp bars plus a 6dp gap, or 34dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The TopStart content alignment does not place the icon, because the icon's own
        // align(Center) overrides it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.size(60.dp).background(
                color = Color.Gray.copy(alpha = .3f),
                shape = ShapeDefaults.ExtraSmall
            )
        ) {
            // The content description is null because the icon is only decoration while loading.
            Image(
                painter = painterResource(id = R.drawable.play_video),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(Color.Gray)
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Two bars stand in for the item's text lines.
            repeat(2) {
                // The empty Card serves only as a surface for the placeholder, which is always
                // visible. Each shimmer sweep lasts 600ms with no delay, then restarts from the
                // beginning instead of reversing.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = ShapeDefaults.ExtraSmall,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(600, 0),
                                    repeatMode = RepeatMode.Restart
                                )
                            )
                        ),
                ) {}
            }
        }
    }
}
