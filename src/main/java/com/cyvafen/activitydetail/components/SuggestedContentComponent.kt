/*
 * Shows the suggested content as a horizontally scrolling row of fixed-size cards, under an
 * optional "coming up next" title. Each card's tap sends LoadSuggestedActivity with that content
 * to the caller's onUiAction. Nothing is kept here; the flag and the list come from the caller's
 * state.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.model.activity.v4.SuggestedContent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The on-demand content suggested after this one, as a row of cards; the "coming up next" title
 * shows only when the state asks for it. Tapping a card loads that content.
 */
@Composable
fun SuggestedContentComponent(
    showNextTitle: Boolean,
    suggestedContent: List<SuggestedContent>,
    onUiAction: (UiAction) -> Unit,
) {
    Column {
        // When false, the row is drawn with no title above it.
        if (showNextTitle) {
            Text(
                text = stringResource(id = R.string.catalog_coming_up_next),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
            )
        }
        // Uses 12 dp spacing, against the 8 dp of the recommended carousel.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is given, so items are keyed by position, and a reordered list reuses card
            // state by index.
            items(suggestedContent) { content ->
                SuggestedContentCard(
                    modifier = Modifier
                        .width(120.dp)
                        .height(140.dp)
                        .clickableOnce { onUiAction(UiAction.LoadSuggestedActivity(content)) },
                    activity = content
                )
            }
        }
    }
}
