/*
 * Draws a loading skeleton for a tracker home list: five gray cards, each with a tinted icon and
 * two shimmering text bars. ShimmerTrackerHome builds the icon list once and hands each entry to a
 * LazyColumn, which renders one TrackerItem per icon. The icons come from two resource modules,
 * the app's own and the utilities library. The placeholder modifiers keep running, so the shimmer
 * animates for as long as this is on screen.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * Lets the skeleton be seen in the IDE without running the app.
 */
@Preview(showBackground = true)
@Composable
private fun ShimmerTrackerHomePreview() = ShimmerTrackerHome()

@Composable
fun ShimmerTrackerHome() {

    // remember keeps the same list across recompositions instead of rebuilding it each time the
    // function runs.
    val imagesRes = remember {
        listOf(
            R.drawable.ic_sleep_detail,
            R.drawable.ic_bottle_feed,
            UtilitiesR.drawable.track_pump,
            UtilitiesR.drawable.track_diaper,
            UtilitiesR.drawable.track_growth,
        )
    }

    // Padding comes before fillMaxSize, so the list fills its parent and its content sits 16dp
    // inside that. spacedBy puts 32dp only between cards, not before the first or after the last.
    LazyColumn(
        modifier = Modifier.padding(16.dp).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // The list size sets the card count, so adding or removing a resource here changes how
        // many skeleton cards show.
        items(imagesRes.size) { index ->
            TrackerItem(imagesRes[index])
        }
    }
}

@Composable
private fun TrackerItem(imageRes: Int) {
    // The fixed 80dp height keeps every card the same size whatever its icon.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(ShapeDefaults.Medium),
        colors = CardDefaults.cardColors(
            containerColor = Color.Gray.copy(alpha = 0.15f),
        ),
    ) {
        // The 8dp padding leaves 64dp of height inside the card, so the 40dp icon and the bars are
        // centered vertically in it.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative. The gray tint replaces the
            // drawable's own colors so every icon looks equally muted.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(ShapeDefaults.Small),
                colorFilter = ColorFilter.tint(Color.Gray.copy(alpha = 0.6f)),
            )
            // In the Row this Column gets the width left after the icon and spacing. On a
            // 360dp-wide card that is 360 - 16 - 40 - 8 = 296dp.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // This short bar takes 40% of the Column width, about 118dp in the 296dp example.
                // visible is always true, so the bar never shows its empty content and always
                // shimmers. The highlight sweeps every 500ms and restarts from the start.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(16.dp)
                        .clip(ShapeDefaults.Medium)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            highlight = PlaceholderHighlight.shimmer(
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart,
                                ),
                                highlightColor = Color.White,
                            )
                        ),
                ) {}
                // This longer bar takes 80% of the Column width, about 237dp in the example. It
                // uses the same placeholder settings as the first bar, so a change to one should
                // be repeated here to keep them alike.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(16.dp)
                        .clip(ShapeDefaults.Medium)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            highlight = PlaceholderHighlight.shimmer(
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart,
                                ),
                                highlightColor = Color.White,
                            )
                        ),
                ) {}
            }
        }
    }
}
