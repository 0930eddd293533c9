/*
 * Shows the current plan as a horizontal strip of cards, or a loading placeholder while the plan
 * is still loading. Each entry in the item list is matched by its runtime type to an activity,
 * article or slideshow card, and a toys banner always follows at the end. Cards have no state of
 * their own. Every tap is turned into a UiAction and passed up through the single onUiAction
 * callback, so the caller decides what happens next.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.tap.BaseItem
import com.cyvafen.model.tap.Item
import com.cyvafen.model.tap.ItemResponse
import com.cyvafen.model.tap.Slideshow
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Renders the loaded state in the IDE preview with the fake plan list and an action handler that
 * ignores every click.
 */
@Composable
@Preview(showBackground = true)
fun ActivitiesPreview() {
    Activities(
        isPrenatal = false,
        isLoading = false,
        items = fakeTapStatePreviewData.currentPlan,
        onUiAction = {},
        babyName = "Alan",
    )
}

/**
 * Draws either the skeleton or the carousel, chosen only by isLoading, so items are not read while
 * loading. isPrenatal and babyName reach only the carousel header.
 */
@Composable
fun Activities(
    isPrenatal: Boolean,
    babyName: String,
    items: List<BaseItem>,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // The placeholder is a single horizontal skeleton card 270dp tall with 16dp side padding and
    // no view-all link, whatever the size of items.
    if (isLoading) {
        GenericLoadingCardListWithHeader(
            itemCount = 1,
            height = 270,
            containerHorizontalPadding = 16,
            isVerticalOrientation = false,
            showHeaderViewAll = false
        )
    } else {
        // The Row's IntrinsicSize.Max height combined with fillMaxHeight on each card makes every
        // card as tall as the tallest one. horizontalScroll with a remembered state keeps the
        // scroll offset across recompositions.
        HorizontalCarouselComponent(
            header = {
                PlanCarouselHeader(
                    isPrenatal = isPrenatal,
                    babyName = babyName,
                )
            },
            body = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .height(IntrinsicSize.Max)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Items are drawn in list order. An item that matches none of the three
                    // branches draws nothing and takes no space. With an empty list, only the
                    // banner appears.
                    items.forEach { tapActivityprogressItem ->
                        when (tapActivityprogressItem) {
                            is Item -> {
                                // The activity action takes locked, id and areaId from the item's
                                // content and instanceId from the item itself. fromPlan is always
                                // true here because these cards come from the plan strip.
                                ActivityCardV2(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .width(230.dp)
                                        .clickableOnce(
                                            onClick = {
                                                onUiAction(
                                                    UiAction.OnActivityDetailsClick(
                                                        tapActivityprogressItem.content.locked,
                                                        tapActivityprogressItem.content.id,
                                                        tapActivityprogressItem.content.areaId,
                                                        tapActivityprogressItem.instanceId,
                                                        fromPlan = true,
                                                    ),
                                                )
                                            },
                                        ),
                                    item = tapActivityprogressItem,
                                )
                            }
                            is ItemResponse -> {
                                // The article action carries only the content id, and its second
                                // argument is always false from this screen.
                                ArticleCardV2(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .width(230.dp)
                                        .clickableOnce(
                                            onClick = {
                                                onUiAction(
                                                    UiAction.OnArticleCardClick(
                                                        tapActivityprogressItem.content.id,
                                                        false,
                                                    ),
                                                )
                                            },
                                        ),
                                    item = tapActivityprogressItem,
                                )
                            }
                            is Slideshow -> {
                                // Unlike the other two branches, the slideshow action reads locked
                                // and id directly from the Slideshow rather than from a content
                                // field.
                                SlideshowCardV2(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .width(230.dp)
                                        .clickableOnce(
                                            onClick = {
                                                onUiAction(
                                                    UiAction.OnSlideshowClick(
                                                        locked = tapActivityprogressItem.locked,
                                                        slideshowId = tapActivityprogressItem.id,
                                                    ),
                                                )
                                            },
                                        ),
                                    item = tapActivityprogressItem,
                                )
                            }
                        }
                    }
                    // The banner is added after the loop, so it always comes last, even when items
                    // is empty. It has no fillMaxHeight, so it keeps its own height and sits at
                    // the top of the row.
                    ToysBanner(
                        modifier = Modifier
                            .width(230.dp)
                            .clickableOnce(
                                onClick = {
                                    onUiAction(
                                        UiAction.OnSellToysCardClick,
                                    )
                                },
                            ),
                    )
                }
            },
        )
    }
}
