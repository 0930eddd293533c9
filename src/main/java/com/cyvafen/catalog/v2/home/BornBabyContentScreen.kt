/*
 * Renders a catalog home screen as one vertically scrolling list: an optional search bar, an
 * optional recommended-content carousel, a category title, and the search categories laid out two
 * per row. Everything shown is read from the passed UiState, and every user interaction is
 * reported back as a UiAction through the single onUiAction callback, so these composables hold no
 * state of their own. Data flows down from BornBabyContentScreen into the private section
 * composables, and events flow back up the same path.
 */
package com.cyvafen.catalog.v2.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.v2.home.components.CategoryItem
import com.cyvafen.catalog.v2.home.components.NewSearchBar
import com.cyvafen.catalog.v2.home.components.RecommendedContentCarousel
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.catalog.SearchCategory
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun BornBabyContentScreenPreview() {
    // Uses the shared previewData state with a no-op action handler, so taps do nothing in the
    // preview.
    BornBabyContentScreen(
        uiState = previewData,
        onUiAction = {}
    )
}

@Composable
internal fun BornBabyContentScreen(
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        item {
            CatalogSearchBarHeader(uiState = uiState, onUiAction = onUiAction)
        }
        // This check keeps the list from adding an item at all when there is nothing to recommend;
        // RecommendedContent repeats the same test itself.
        if (uiState.recommendedContent.isNullOrEmpty().not()) {
            item {
                RecommendedContent(uiState, onUiAction)
            }
        }
        item {
            CategoriesHeader(uiState)
        }
        // Categories are paired into rows, so 5 categories become rows of 2, 2 and 1, and the last
        // row then holds a single item.
        items(uiState.searchCategories.chunked(2)) { list ->
            CategoriesList(list, onUiAction)
        }
    }
}

@Composable
private fun CatalogSearchBarHeader(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
) {
    // When displaySearch is false the header item stays in the list but draws nothing.
    if (uiState.displaySearch) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same modifier parameter goes to both the card and the search bar inside it, so
            // anything a caller adds to it applies to both.
            Card(
                modifier = modifier.height(80.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // Clearing the field is sent as a query change to "", so the OnSearchQueryChange
                // handler covers both typing and clearing.
                NewSearchBar(
                    value = uiState.searchQuery,
                    onValueChange = { query -> onUiAction(UiAction.OnSearchQueryChange(query)) },
                    onSend = { query -> onUiAction(UiAction.OnSearchSend(query)) },
                    onClear = { onUiAction(UiAction.OnSearchQueryChange("")) },
                    modifier = modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                )
            }
            // Draws the shadow directly beneath the search card, inside the same column.
            Shadow()
        }
    }
}

@Composable
private fun CategoriesHeader(uiState: UiState) {
    // The top padding of 30dp separates the title from whatever section sits above it, and the
    // bottom padding is 0 because the divider adds its own 10dp.
    Column(
        modifier = Modifier.padding(
            start = 20.dp,
            top = 30.dp,
            end = 20.dp,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.searchCategoryTitle,
            color = colorResource(id = R.color.tundora),
            style = Typography.proximaNovaSemiBold(16)
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.iron),
        )
    }
}

@Composable
private fun CategoriesList(
    rowItems: List<SearchCategory>,
    onUiAction: (UiAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A categoryId of 0 routes the tap as a category click carrying the item's own id; any
        // other value, for example 7, routes as a subcategory click carrying 7.
        rowItems.forEach { category ->
            CategoryItem(
                modifier = Modifier.weight(1f),
                searchCategory = category,
                onCategoryCLick = {
                    if (category.categoryId == 0) {
                        onUiAction(UiAction.OnCategoryClick(category.id))
                    } else {
                        onUiAction(UiAction.OnSubCategoryClick(category.categoryId))
                    }
                }
            )
            // A lone item in the row keeps half the width
            if (rowItems.size == 1) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun RecommendedContent(
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
) {
    // When the content is null or empty, neither the spacer nor the carousel is emitted.
    if (!uiState.recommendedContent.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(30.dp))
        // When an item's fields are null, they fall back before the action is built: the id
        // becomes -1, locked becomes false, and the content type string becomes "" before it is
        // passed to ContentType.fromString. The area id is always 1 here.
        RecommendedContentCarousel(
            modifier = Modifier.padding(horizontal = 20.dp),
            content = uiState.recommendedContent,
            title = uiState.recommendedContentTitle,
            openContentItem = { contentItem ->
                onUiAction(
                    UiAction.OpenContent(
                        contentId = contentItem.id ?: -1,
                        areaId = 1,
                        isLocked = contentItem.locked ?: false,
                        contentType = ContentType.fromString(contentItem.contentType ?: "").name,
                    )
                )
            }
        )
    }
}
