/*
 * Renders a horizontally scrolling row of interest category cards under a header and sends every
 * tap to the caller as a UiEvent through onUiAction. The header's view-all action emits
 * BrowseByInterests, and each card emits OnInterestCategoryClick with that category's id. The only
 * state held here is the remembered scroll position.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.GenericCollectionCard
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun InterestCarousel(
    interestCategories: List<InterestCategories.Category>,
    onUiAction: (UiEvent) -> Unit
) {
    // The header and body are passed as slots. The body Row scrolls sideways, takes the height of
    // its tallest child's maximum intrinsic height, pads 16dp at start, end and bottom, and leaves
    // 16dp gaps between cards.
    HorizontalCarouselComponent(
        header = {
            CarouselHeaderComponent(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.catalog_what_do_you_need_help_with),
                actionButton = stringResource(R.string.catalog_view_all),
                onActionButtonClick = {
                    onUiAction(UiEvent.ViewAllClick.BrowseByInterests)
                }
            )
        },
        body = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each category gets one fixed 140dp square card, in list order. An empty list
                // leaves the header above an empty row, and a repeated category is drawn twice.
                interestCategories.forEach { category ->
                    GenericCollectionCard(
                        modifier = Modifier
                            .size(140.dp)
                            .clickableOnce {
                                // Only the id goes with the event, so the handler must look up
                                // anything else it needs about the category.
                                onUiAction(UiEvent.OnInterestCategoryClick(category.id))
                            },
                        title = category.name,
                        image = category.thumbnail
                    )
                }
            }
        }
    )
}
