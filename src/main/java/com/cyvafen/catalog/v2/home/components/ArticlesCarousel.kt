/*
 * Renders a home-screen carousel of article collections: a header with a title and a view-all
 * action, and a horizontally scrolling row of fixed-size cards, one per collection. Taps are not
 * handled here. Each becomes a UiEvent passed to the caller's onUiAction: the view-all event, or a
 * click event carrying the tapped collection's id.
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
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.GenericCollectionCard
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The only state held is the remembered scroll position, and an empty list still shows the header
 * above an empty row.
 */
@Composable
fun ArticlesCarousel(
    articleCollections: List<ArticleCollection>,
    onUiAction: (UiEvent) -> Unit,
) {
    HorizontalCarouselComponent(
        header = {
            CarouselHeaderComponent(
                title = stringResource(id = R.string.catalog_parents_faq),
                modifier = Modifier.fillMaxWidth(),
                actionButton = stringResource(id = com.cyvafen.catalog.R.string.catalog_view_all),
                onActionButtonClick = {
                    onUiAction(UiEvent.ViewAllClick.ArticleViewAllClicked)
                }
            )
        },
        body = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cards follow list order, and the row scrolls sideways once the cards, gaps and
                // padding exceed the width. For example, three cards need 3×140 + 2×16 + 16 + 16 =
                // 484dp.
                articleCollections.forEach { collection ->
                    GenericCollectionCard(
                        modifier = Modifier
                            .size(140.dp)
                            .clickableOnce {
                                // The id comes from each card's own loop variable, so every card
                                // reports the collection it shows.
                                onUiAction(UiEvent.ArticleCollectionClicked(id = collection.id))
                            },
                        title = collection.title,
                        image = collection.photo
                    )
                }
            }
        }
    )
}
