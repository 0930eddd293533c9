/*
 * Shows a titled horizontal carousel of recently added content and turns a tap on a card into a
 * UiEvent sent through the caller's callback. RecentlyAddedCarousel puts a header and a LazyRow
 * inside HorizontalCarouselComponent, with one 150dp card per list item. Each card's click handler
 * passes its own item to navigateToDetail, which picks the event from the item's content type. A
 * preview renders the carousel with previewData and a callback that ignores events.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.CarouselHeaderComponent
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun RecentlyAddedCarousel(
    title: String,
    recentContent: List<RecentAddedContent>,
    onUiAction: (UiEvent) -> Unit
) {
    HorizontalCarouselComponent(
        header = {
            CarouselHeaderComponent(
                title = title,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        body = {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),

                ) {
                // The lambda parameter shadows the list parameter, so from here on recentContent
                // means the single item for this card, not the whole list.
                items(recentContent) { recentContent ->
                    RecentContentCard(
                        modifier = Modifier
                            .size(150.dp)
                            .clickableOnce {
                                navigateToDetail(recentContent, onUiAction)
                            },
                        recentContent = recentContent,
                    )
                }
            }
        }
    )
}

private fun navigateToDetail(content: RecentAddedContent, onUiAction: (UiEvent) -> Unit) {
    // Only these four content types send an event; any other type reaches the else branch, so
    // tapping that card does nothing.
    when (content.contentType) {
        ContentType.Activity -> {
            // A null areaId falls back to the UNKNOWN area's id, so the event always carries an
            // area.
            onUiAction(
                UiEvent.BrowseByNewContentClick(
                    id = content.id,
                    areaId = content.areaId ?: CyvafenArea.UNKNOWN.id,
                    isLocked = content.locked,
                )
            )
        }

        // Article and slideshow events carry only the id and lock flag, with no area.
        ContentType.Article -> onUiAction(
            UiEvent.BrowseByArticleClick(
                id = content.id,
                isLocked = content.locked,
            )
        )

        ContentType.Slideshow -> onUiAction(
            UiEvent.BrowseByNewContentSlideshowClick(
                id = content.id,
                isLocked = content.locked,
            )
        )

        // Classes use a different fallback from activities: a null areaId becomes the PARENTING
        // area's id.
        ContentType.Classes -> onUiAction(
            UiEvent.BrowseClassByNewContentClick(
                id = content.id,
                areaId = content.areaId ?: CyvafenArea.PARENTING.id,
                isLocked = content.locked,
            )
        )

        else -> Unit
    }
}

/**
 * Uses an empty callback, so taps in the preview trigger no navigation.
 */
@Preview(showBackground = true)
@Composable
private fun RecentlyAddedCarouselPreview() {
    RecentlyAddedCarousel(
        title = previewData.recentContentTitle,
        recentContent = previewData.recentContent,
        onUiAction = {}
    )
}
