/*
 * Shows articles as a horizontally scrolling row of cards under a translated header, or one
 * placeholder card while loading. When not loading and the list is empty, nothing is drawn. Each
 * card click goes to the caller's onUiAction as OnArticleCardClick, carrying the article id, false
 * and the article's locked flag.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvafen.model.tap.ArticlesResponse
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
internal fun ArticlesCarousel(
    articles: List<ArticlesResponse.Article>,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // Loading takes priority. While isLoading is true the articles are ignored even if some are
    // present, and one horizontal placeholder card of height 210 is shown.
    if (isLoading)
        GenericLoadingCardListWithHeader(
            itemCount = 1,
            height = 210,
            horizontalItemPadding = 16,
            isVerticalOrientation = false
        )
    else if (articles.isNotEmpty()) {
        // The header text is translated and its first letter is capitalized. The row below holds
        // all cards with 16 dp between them and 16 dp padding at the start, end and bottom.
        HorizontalCarouselComponent(
            topSlotContent = {
                Text(
                    text = Translations.kid_room_library_articles_header_text.translation().capitalizeFirstLetter()
                )
            },
            contentSlot = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .horizontalScroll(rememberScrollState())
                        .height(IntrinsicSize.Max)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Every card is 230 dp wide and fills the row height. Because the row uses
                    // IntrinsicSize.Max, that height is the tallest card's, so all cards match.
                    // The row is not lazy, so every article is composed at once.
                    articles.forEach { currentArticle ->
                        CarouselArticleCard(
                            Modifier
                                .fillMaxHeight()
                                .width(230.dp)
                                .clickableOnce(
                                    onClick = {
                                        onUiAction(
                                            UiAction.OnArticleCardClick(
                                                currentArticle.id,
                                                false,
                                                currentArticle.locked
                                            )
                                        )
                                    }
                                ),
                            currentArticle
                        )
                    }
                }
            }
        )
    }
}
