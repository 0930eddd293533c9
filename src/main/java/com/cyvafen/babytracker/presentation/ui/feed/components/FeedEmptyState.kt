/*
 * Shows the placeholder for an empty feed list, with an illustration, a bold title and a subtitle
 * stacked and centred in a column. The feed type picks all three resources together, and the
 * baby's name is placed into the subtitle. A preview draws one copy for each of the three feed
 * types.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun FeedEmptyState(modifier: Modifier = Modifier, babyName: String, feedType: FeedType) {
    // Keyed on feedType, so the title and subtitle resource pair is rebuilt only when the type
    // changes. The `when` is an expression over an enum, so it must cover every FeedType value; a
    // new value won't compile until it gets a pair here.
    val (titleRes, subtitleRes) = remember(feedType) {
        when (feedType) {
            FeedType.BREASTFEED -> R.string.baby_tracker_tracking_baby_feeding to R.string.baby_tracker_monitor_baby_feed
            FeedType.BOTTLE_FEED -> R.string.baby_tracker_bottle_feeed_sessions to R.string.baby_tracker_monitor_baby_bottle_feeding
            FeedType.ALL -> R.string.baby_tracker_all_feeding to R.string.baby_tracker_monitor_all_feeding
        }
    }
    // Same key as above, so the illustration always matches the texts chosen for that feed type.
    val imageRes = remember(feedType) {
        when (feedType) {
            FeedType.BREASTFEED -> R.drawable.empty_state_breast
            FeedType.BOTTLE_FEED -> R.drawable.empty_state_bottle
            FeedType.ALL -> R.drawable.empty_state_all
        }
    }
    
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The content description is null, so accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(id = imageRes),
            null,
            modifier = Modifier.size(165.dp)
        )
        
        // The top padding adds to the column's 16.dp spacing, giving 32.dp between the image and
        // the title.
        Text(
            stringResource(id = titleRes),
            modifier = Modifier.padding(top = 16.dp),
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                color = colorResource(id = color.tundora),
                textAlign = TextAlign.Center
            ),
        )
        // babyName is the format argument, so it fills the subtitle string's placeholder.
        Text(
            stringResource(id = subtitleRes, babyName),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W400).copy(
                color = colorResource(id = color.tundora),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
private fun FeedEmptyStatePreview() {
    // Stacks one empty state per feed type so all three mappings can be checked in a single
    // preview.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        FeedEmptyState(modifier = Modifier.padding(16.dp).fillMaxWidth(), babyName = "Baby One", feedType = FeedType.BREASTFEED)
        FeedEmptyState(modifier = Modifier.padding(16.dp).fillMaxWidth(), babyName = "Baby Two", feedType = FeedType.BOTTLE_FEED)
        FeedEmptyState(modifier = Modifier.padding(16.dp).fillMaxWidth(), babyName = "Baby Three", feedType = FeedType.ALL)
    }
}
