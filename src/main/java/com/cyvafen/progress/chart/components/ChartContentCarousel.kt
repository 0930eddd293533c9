/*
 * Renders a horizontally scrolling row of fixed-width content cards, followed by a trailing
 * view-more card, inside a carousel with an empty header. Taps are not handled here: each card
 * turns a tap into a UiAction and passes it to the caller's onUiAction. Cards appear in list
 * order, and the row takes the intrinsic height of its tallest child.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.babies.progressoverview.currentskills.Content
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.progress.chart.UiAction
import com.cyvafen.progress.chart.chartSkillPreviewState
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Shows the carousel on two device sizes from shared preview state; the !! requires that state to
 * have a non-null chartSkill.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun ActivitiesCarouselPreview() {
    ChartContentCarousel(
        content = chartSkillPreviewState.chartSkill!!.content,
        onUiAction = {}
    )
}

/**
 * Holds no state of its own: the cards come from content, and every tap goes out through
 * onUiAction.
 */
@Composable
fun ChartContentCarousel(
    content: List<Content>,
    onUiAction: (UiAction) -> Unit
) {
    // The scroll state is remembered so the position survives recomposition, and the padding comes
    // after horizontalScroll, so the 16 dp insets scroll with the cards.
    HorizontalCarouselComponent(
        header = {},
        body = {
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
                verticalAlignment = Alignment.Top,
            ) {
                // An empty list still shows the row with only the view-more card.
                content.forEach { item ->
                    ChartContentCard(
                        modifier = Modifier
                            .width(140.dp)
                            .clickableOnce {
                                // Sends the item's locked flag and the item itself, then two
                                // Source values in a fixed order.
                                onUiAction(
                                    UiAction.OpenContentDetails(
                                        item.locked,
                                        item,
                                        Source.SKILL_DETAIL,
                                        Source.SKILLS_ACTS
                                    )
                                )
                            },
                        content = item
                    )
                }
                // Always added after the content cards, at the same 140 dp width, and opens the
                // skill collection when tapped.
                ViewMoreCard(
                    modifier = Modifier
                        .width(140.dp)
                        .clickableOnce {
                            onUiAction(UiAction.OpenSkillCollection)
                        }
                )
            }
        }
    )
}
