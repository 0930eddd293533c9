/*
 * Shows a titled carousel: a horizontally scrolling row of activity cards, each 140dp wide,
 * followed by one trailing "view more" card. Taps are not handled here. Each card turns its tap
 * into a UiAction and passes it to onUiAction, so the caller decides what opening content or the
 * skill collection means. The only state kept is the remembered scroll position.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.model.babies.progressoverview.currentskills.Activities
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.progress.R
import com.cyvafen.progress.chart.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun ActivitiesCarousel(activities: List<Activities>, onUiAction: (UiAction) -> Unit) {
    // The localized title goes in as its own composable slot, and the row below is passed as the
    // carousel's content.
    HorizontalCarouselComponent(
        title = {
            Text(text = stringResource(id = R.string.activities))
        }
    ) {
        // Scroll is applied before padding, so the 16dp side insets sit inside the scrolled
        // content and move with the cards. The intrinsic-max height sizes the row to its tallest
        // card's maximum intrinsic height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Max)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cards follow list order. With an empty list, only the view-more card is shown.
            activities.forEach { activity ->
                ActivityContentCard(
                    modifier = Modifier
                        .width(width = 140.dp)
                        .clickableOnce {
                            // The activity goes with its locked flag (the handler reads its id and
                            // areaId), and both sources are fixed for every tap in this carousel.
                            onUiAction(
                                UiAction.OpenContentDetails(
                                    locked = activity.locked,
                                    content = activity,
                                    source = Source.SKILL_DETAIL,
                                    lockedSource = Source.SKILLS_ACTS
                                )
                            )
                        },
                    activity = activity
                )
            }
            // Always added after the activities, at the same 140dp width as the activity cards.
            ViewMoreCard(
                modifier = Modifier
                    .width(width = 140.dp)
                    .clickableOnce { onUiAction(UiAction.OpenSkillCollection) }
            )
        }
    }
}
