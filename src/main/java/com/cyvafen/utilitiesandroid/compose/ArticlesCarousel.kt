/*
 * Shows a titled, horizontally scrolling strip of article collection cards. `ArticlesCarousel`
 * fills the header slot of `HorizontalCarouselComponent` with an optional header whose action
 * calls `onViewAllClick`. It fills the body slot with one fixed-size card per collection, and a
 * card click reports that collection to the caller.
 */
package com.cyvafen.utilitiesandroid.compose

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.utilitiesandroid.R

/**
 * Sample list holding one collection, used only by the preview below.
 */
private val previewData = listOf(
    ArticleCollection(
        1,
        "Article 1",
        "",
        "",
    )
)

@Preview(showBackground = true)
@Composable
private fun ArticlesCarouselPreview() {
    // The preview keeps the default `showSmallHeader`, so the header is drawn, and its view-all
    // action does nothing.
    ArticlesCarousel(
        title = "Articles",
        articleCollections = previewData,
        onArticleCollectionClick = {},
    )
}

/**
 * When `showSmallHeader` is false, the header lambda emits nothing, but the body is still drawn.
 */
@Composable
fun ArticlesCarousel(
    title: String,
    showSmallHeader: Boolean = true,
    articleCollections: List<ArticleCollection>,
    onViewAllClick: () -> Unit = {},
    onArticleCollectionClick: (ArticleCollection) -> Unit = {},
) {
    HorizontalCarouselComponent(
        header = {
            if (showSmallHeader) {
                // The action label comes from a string resource, so it follows the device locale.
                CarouselHeaderComponent(
                    title = title,
                    modifier = Modifier.fillMaxWidth(),
                    actionButton = stringResource(R.string.view_all),
                    onActionButtonClick = { onViewAllClick() }
                )
            }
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
                // Cards appear in list order, and an empty list gives an empty row. Each card is
                // 140dp wide with 16dp between cards, so three cards need 3×140 + 2×16 + 32
                // padding = 484dp, which `horizontalScroll` lets exceed the screen.
                articleCollections.forEach { article ->
                    GenericCollectionCard(
                        modifier = Modifier
                            .width(140.dp)
                            .height(120.dp)
                            .clickableOnce {
                                // The lambda captures this iteration's collection, so each card
                                // reports its own item.
                                onArticleCollectionClick(article)
                            },
                        title = article.title,
                        image = article.photo
                    )
                }
            }
        }
    )
}
