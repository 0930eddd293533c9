/*
 * Renders a vertically scrolling home screen: a search bar that always appears, then up to six
 * carousels, each drawn only when its list in UiState has items. Every interaction leaves through
 * the single onUiAction callback as a UiEvent. Some carousels receive onUiAction directly and
 * build their own events. For others, lambdas here turn clicks into specific events, such as an
 * age-range pick, an article-collection or interest-category id, or a payload-free view-all event.
 * The order of the blocks inside the Column is the order the sections appear on screen.
 */
package com.cyvafen.catalog.v2.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.UiEvent.ViewAllClick.ArticleViewAllClicked
import com.cyvafen.catalog.v2.UiEvent.ViewAllClick.BrowseByInterests
import com.cyvafen.catalog.v2.home.components.FeatureCarousel
import com.cyvafen.catalog.v2.home.components.MasterClassesCarousel
import com.cyvafen.catalog.v2.home.components.RecentlyAddedCarousel
import com.cyvafen.catalog.v2.home.components.SearchComponent
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.utilitiesandroid.compose.AgesCarouselComponent
import com.cyvafen.utilitiesandroid.compose.ArticlesCarousel
import com.cyvafen.utilitiesandroid.compose.InterestCarousel

@Preview(showBackground = true)
@Composable
private fun PrenatalContentScreenPreview() {
    // The no-op handler means clicks in the preview do nothing.
    PrenatalContentScreen(state = previewData, onUiAction = {})
}

@Composable
internal fun PrenatalContentScreen(
    state: UiState,
    onUiAction: (UiEvent) -> Unit,
) {
    // verticalScroll lets the stacked sections run past the screen height. rememberScrollState
    // keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchComponent(
            modifier = Modifier.fillMaxWidth(),
            onUiAction = onUiAction,
        )

        // An empty list skips the whole section, title included, instead of drawing an empty
        // carousel. The same rule applies to each carousel below.
        if (state.ageRanges.isNotEmpty()) {
            AgesCarouselComponent(
                modifier = Modifier.fillMaxWidth(),
                ageRanges = state.ageRanges,
                onAgeRangeClick = { ageRanges -> onUiAction(UiEvent.OnAgeRangeClick(ageRanges)) },
            )
        }

        if (state.masterClasses.isNotEmpty()) {
            MasterClassesCarousel(masterClasses = state.masterClasses, onUiAction = onUiAction)
        }

        if (state.articleCollections.isNotEmpty()) {
            ArticlesCarousel(
                title = stringResource(R.string.catalog_parents_faq),
                articleCollections = state.articleCollections,
                onViewAllClick = { onUiAction(ArticleViewAllClicked) },
                onArticleCollectionClick = { onUiAction(UiEvent.ArticleCollectionClicked(it.id)) },
            )
        }

        if (state.recentContent.isNotEmpty()) {
            RecentlyAddedCarousel(
                title = state.recentContentTitle,
                recentContent = state.recentContent,
                onUiAction = onUiAction,
            )
        }

        if (state.interestCategories.isNotEmpty()) {
            InterestCarousel(
                title = stringResource(id = com.cyvafen.utilitiesandroid.R.string.what_do_you_need_help_with),
                interestCategories = state.interestCategories,
                onViewAllCategoriesClick = { onUiAction(BrowseByInterests) },
                onCategoryClick = { onUiAction(UiEvent.OnInterestCategoryClick(it.id)) }
            )
        }

        if (state.featuredCollections.isNotEmpty()) {
            FeatureCarousel(
                collections = state.featuredCollections,
                onUiAction = onUiAction,
            )
        }
    }
}
