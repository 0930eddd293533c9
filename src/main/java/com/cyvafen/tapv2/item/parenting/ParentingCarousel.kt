/*
 * Shows either a loading placeholder or a horizontally scrolling row of activity cards for
 * parenting content. ParentingCarousel picks one of three outcomes from isLoading and content: a
 * skeleton, the carousel, or nothing. Each card sends its UiAction straight to the caller's
 * onUiAction callback, so the caller owns all interaction handling.
 */
package com.cyvafen.tapv2.item.parenting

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

import com.cyvafen.dto.tap.CarouselContent
import com.cyvafen.fakepreviewdata.fakeParentingCarouselData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.CarouselHeader
import com.cyvafen.tapv2.item.CardContent
import com.cyvafen.tapv2.item.GenericLoadingCardListWithHeader
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent

/**
 * Renders the loaded state with fake data so the layout can be checked in the IDE preview.
 */
@Composable
@Preview(showBackground = true)
private fun ParentingCarouselPreview() {
    ParentingCarousel(
        content = fakeParentingCarouselData,
        isLoading = false,
        onUiAction = { }
    )
}

@Composable
fun ParentingCarousel(
    content: CarouselContent?,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // Loading takes precedence, so stale content stays hidden while a reload runs; when not
    // loading and content is null, nothing is drawn.
    if (isLoading) {
        // Shows a single skeleton card with no header, in place of the real carousel.
        GenericLoadingCardListWithHeader(
            itemCount = 1,
            height = 220,
            containerHorizontalPadding = 16,
            isVerticalOrientation = false,
            showHeader = false,
            showHeaderViewAll = false
        )
    } else if (content != null) {
        HorizontalCarouselComponent(
            header = { CarouselHeader(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp), header = content.header) },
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
                    // Cards appear in list order. The row measures at the tallest card's height,
                    // and fillMaxHeight stretches every card to that height, so shorter cards line
                    // up with the tallest.
                    content.activities.forEach {
                        // Tags every card with the NBY_PARENTHOOD source, whatever activity it
                        // holds.
                        CardContent(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(230.dp),
                            activityContent = it,
                            source = Source.NBY_PARENTHOOD,
                            onUiAction = onUiAction
                        )
                    }
                }
            }
        )
    }
}
