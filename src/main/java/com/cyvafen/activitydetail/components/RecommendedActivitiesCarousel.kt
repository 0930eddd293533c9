/*
 * Lays out the recommended activities in a horizontally scrolling row of fixed-size cards, in list
 * order. Each card gets the same onUiAction, so its taps go straight to the caller.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.recommendedActivity.UiAction
import com.cyvafen.model.activity.v4.RecommendedActivity

/**
 * The recommended activities side by side, one [RecommendedActivityCard] each, in the order given.
 */
@Composable
internal fun RecommendedActivitiesCarousel(
    activities: List<RecommendedActivity>,
    onUiAction: (UiAction) -> Unit
) {
    // Padded 16 dp at the sides and spaced 8 dp apart, so the first and last cards do not touch
    // the screen edges.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keyed by id so that scroll position and item state follow an activity when the list
        // changes. Compose throws when two items share a key, so ids in the list must be unique.
        items(activities, key = { it.id }) { activity ->
            RecommendedActivityCard(
                modifier = Modifier
                    .width(140.dp)
                    .height(120.dp),
                activity = activity,
                onUiAction = onUiAction
            )
        }
    }
}
