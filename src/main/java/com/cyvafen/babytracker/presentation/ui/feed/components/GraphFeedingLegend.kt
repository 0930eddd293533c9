/*
 * Draws a centered row of legend entries for the feeding graph, choosing the entries from the feed
 * type. GraphFeedingLegend maps the FeedType to a list of string-resource and color-resource id
 * pairs. Each pair becomes one GraphLegendItem, in list order. A preview composable stacks the
 * legend once for each of the three feed types.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.GraphLegendItem
import com.cyvafen.utilitiesandroid.babytracker.FeedType

/**
 * Shows all three variants in a column so their entries and spacing can be compared side by side.
 */
@Composable
private fun GraphFeedingLegendPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        GraphFeedingLegend(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            feedType = FeedType.BREASTFEED
        )
        GraphFeedingLegend(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            feedType = FeedType.BOTTLE_FEED
        )
        GraphFeedingLegend(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            feedType = FeedType.ALL
        )
    }
}

@Composable
fun GraphFeedingLegend(
    modifier: Modifier = Modifier,
    feedType: FeedType
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on feedType, so the list is rebuilt only when the feed type changes and is reused
        // across other recompositions.
        val legends = remember(feedType) {
            derivedStateOf {
                // Each pair is a string resource id paired with a color resource id. This when is
                // used as a value and so must stay exhaustive: another FeedType value needs its
                // own branch here.
                when (feedType) {
                    FeedType.BREASTFEED -> listOf(
                        R.string.label_left_breast to com.cyvafen.utilitiesandroid.R.color.mirabelle_yellow,
                        R.string.label_right_breast to com.cyvafen.utilitiesandroid.R.color.snug_yellow
                    )
                    // For example, BOTTLE_FEED yields three items, drawn left to right as breast
                    // milk, formula and other, centered with 16dp gaps between them.
                    FeedType.BOTTLE_FEED -> listOf(
                        R.string.baby_tracker_breast_milk to com.cyvafen.utilitiesandroid.R.color.dried_goldenrod,
                        R.string.baby_tracker_formula to com.cyvafen.utilitiesandroid.R.color.mirabelle_yellow,
                        R.string.baby_tracker_other to com.cyvafen.utilitiesandroid.R.color.snug_yellow
                    )
                    FeedType.ALL -> listOf(
                        R.string.baby_tracker_breast to com.cyvafen.utilitiesandroid.R.color.dried_goldenrod,
                        R.string.baby_tracker_bottle to com.cyvafen.utilitiesandroid.R.color.snug_yellow
                    )
                }
            }
        }
        // The first value of each pair is passed as the label text id and the second as the bullet
        // color id.
        legends.value.forEach { item ->
            GraphLegendItem(
                text = item.first,
                bulletColor = item.second
            )
        }
    }
}
