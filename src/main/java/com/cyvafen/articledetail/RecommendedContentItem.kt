/*
 * Renders the recommended-content section of the article detail list: a faint divider, the
 * carousel title, and a carousel of recommended items. Each tap on an item is forwarded unchanged
 * as UiAction.OnRecommendedContentClick. When state.carouselContent is null, the title falls back
 * to empty text and the carousel receives an empty list. The divider and spacers are still drawn
 * in that case.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.utilitiesandroid.SubcategoryContentCarousel
import com.cyvafen.utilitiesandroid.compose.Typography

internal class RecommendedContentItem(
    private val state: UiState, private val onUiAction: (UiAction) -> Unit
) : AppendLazyListItem {
    @Composable
    override fun invoke(item: LazyItemScope) {

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp),
            thickness = 1.dp,
            color = Color.LightGray.copy(alpha = 0.5F)
        )
        Spacer(modifier = Modifier.height(20.dp))

        // A null carouselContent gives an empty title string rather than hiding the Text.
        Text(
            text = state.carouselContent?.carouselTitle ?: "",
            modifier = Modifier.padding(horizontal = 20.dp),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W800)
        )
        Spacer(modifier = Modifier.height(10.dp))

        // The carousel receives emptyList() when there is no carousel content.
        SubcategoryContentCarousel(
            content = state.carouselContent?.contents ?: emptyList(),
            openContentItem = {
                onUiAction(UiAction.OnRecommendedContentClick(it))
            }
        )
    }
}
