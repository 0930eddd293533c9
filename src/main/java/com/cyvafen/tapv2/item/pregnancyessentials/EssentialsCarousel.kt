/*
 * Shows a horizontally scrolling row of essentials cards, or a loading skeleton in its place while
 * content is loading. Once loading ends, each activity content item becomes a fixed-width card,
 * followed by a catalog banner and a toys banner. Every click from cards and banners goes through
 * the single onUiAction callback. The row takes its height from its tallest child so cards can
 * stretch to match it. When the list is empty, only the two banners show, each given a fixed
 * height.
 */
package com.cyvafen.tapv2.item.pregnancyessentials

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

import com.cyvafen.dto.tap.GenericActivityContent
import com.cyvafen.fakepreviewdata.fakeEssentialsCarouselData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.CardContent
import com.cyvafen.tapv2.item.CatalogBanner
import com.cyvafen.tapv2.item.GenericLoadingCardListWithHeader
import com.cyvafen.tapv2.item.ToysBanner
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * isLoading defaults to true, so a caller that leaves it out always gets the skeleton and never
 * the content.
 */
@Composable
fun EssentialsCarousel(
    activityContent: List<GenericActivityContent>,
    isPrenatal: Boolean,
    isLoading: Boolean = true,
    onUiAction: (UiAction) -> Unit,
) {
    // The skeleton shows a header without a view-all link and uses 16 horizontal padding, the same
    // inset as the content row below.
    if (isLoading) {
        GenericLoadingCardListWithHeader(
            1,
            220,
            containerHorizontalPadding = 16,
            showHeader = true,
            showHeaderViewAll = false
        )
    } else {
        // The header slot is empty, so only the scrolling body row is drawn.
        HorizontalCarouselComponent(
            header = { },
            body = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .height(IntrinsicSize.Max)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Because the row is sized with IntrinsicSize.Max, fillMaxHeight on each card
                    // stretches every card to the tallest one, keeping them even.
                    if (activityContent.isNotEmpty()) {
                        // Each card reports Source.DAP_ACTIVITY as its source and gets the
                        // caller's callback unchanged.
                        activityContent.forEach { content ->
                            CardContent(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(230.dp),
                                activityContent = content,
                                source = Source.DAP_ACTIVITY,
                                onUiAction = onUiAction,
                            )
                        }
                        // The banners come after all cards, so they sit at the scroll end;
                        // OnViewAllCatalogCardClick is built fresh for each click.
                        CatalogBanner(
                            modifier = Modifier
                                .width(230.dp)
                                .clickableOnce(onClick = {
                                    onUiAction(UiAction.OnViewAllCatalogCardClick())
                                }),
                            isPrenatal = isPrenatal,
                        )
                        ToysBanner(
                            modifier = Modifier
                                .width(230.dp)
                                .clickableOnce(onClick = {
                                    onUiAction(UiAction.OnSellToysCardClick)
                                })
                        )
                    } else {
                        // With no cards in the row, both banners get an explicit 200 dp height, so
                        // they match each other instead of each taking its own content's height.
                        CatalogBanner(
                            modifier = Modifier
                                .width(230.dp)
                                .height(200.dp)
                                .clickableOnce(onClick = {
                                    onUiAction(UiAction.OnViewAllCatalogCardClick())
                                }),
                            isPrenatal = isPrenatal,
                        )
                        ToysBanner(
                            modifier = Modifier
                                .width(230.dp)
                                .height(200.dp)
                                .clickableOnce(onClick = {
                                    onUiAction(UiAction.OnSellToysCardClick)
                                })
                        )
                    }
                }
            }
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun EssentialsCarouselPreview() {
    // isLoading is set to false here, since the default would show only the skeleton in the
    // preview.
    EssentialsCarousel(
        activityContent = fakeEssentialsCarouselData,
        isPrenatal = true,
        isLoading = false,
        onUiAction = { }
    )
}
