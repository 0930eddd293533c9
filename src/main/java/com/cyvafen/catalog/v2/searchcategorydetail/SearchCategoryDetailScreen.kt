/*
 * Shows one category's content as a paged list under a top bar with a back arrow.
 * SearchCategoryDetailScreen collects the view model's uiState, loads the category whenever
 * categoryId changes, and asks for the next page as the user scrolls near the end.
 * SearchCategoryDetailContent only draws the state and list position it is given. Paging rests on
 * a derived flag built from the list layout and the state's canLoadMore and isLoading, guarded by
 * lastRequestedCount so each item count triggers one request per scroll gesture. Item clicks pass
 * the clicked ContentItem up through openContentDetail.
 */
package com.cyvafen.catalog.v2.searchcategorydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.catalog.v2.searchcategorydetail.component.ContentItem
import com.cyvafen.model.catalog.response.ContentItem
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun SearchCategoryDetailScreenPreview() {
    // The content composable takes the list state as a parameter, so the preview must supply one;
    // the default ui state drives what it shows.
    val state = rememberLazyListState()
    SearchCategoryDetailContent(
        state = SearchCategoryDetailUiState(),
        lazyListState = state,
        onBackClick = {},
        openContentDetail = {}
    )
}

@Composable
fun SearchCategoryDetailScreen(
    modifier: Modifier = Modifier,
    categoryId: Int,
    viewModel: SearchCategoryDetailViewmodel,
    onBackClick: () -> Unit,
    openContentDetail: (ContentItem) -> Unit
) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so
    // updates made in the background show up on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The list state is held here rather than inside the content so the paging logic below can
    // read its layout.
    val lazyListState = rememberLazyListState()

    // Keyed on categoryId, this runs on first composition and again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(key1 = categoryId) {
        viewModel.loadSearchCategoryDetail(categoryId)
    }

    // The item count when the last page request was made. A request is not repeated for the same
    // count until the user scrolls again.
    var lastRequestedCount by remember { mutableStateOf(-1) }

    // Request the next page once the last visible item is within three of the end.
    val shouldLoadNextPage by remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            // An empty list gives no visible item, so the index falls back to 0. With 20 items and
            // item 17 last visible, 17 >= 20 - 3 holds and a request fires if the other checks
            // pass. The totalItems > 0 check keeps an empty list from firing.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItems = layoutInfo.totalItemsCount
            lastVisibleItem >= totalItems - 3 && totalItems > 0 && state.canLoadMore && !state.isLoading &&
                totalItems != lastRequestedCount
        }
    }

    // Keyed on the Boolean itself, the effect reruns only when the flag changes, so staying true
    // across recompositions does not repeat the call.
    LaunchedEffect(key1 = shouldLoadNextPage) {
        if (shouldLoadNextPage) {
            // The count is stored before the call, so the derived flag turns false for this count
            // at once, even before isLoading changes.
            lastRequestedCount = lazyListState.layoutInfo.totalItemsCount
            viewModel.loadNextPage()
        }
    }

    // A new scroll gesture allows another request for the same item count.
    LaunchedEffect(key1 = lazyListState.isScrollInProgress) {
        // Only the start of a scroll resets the guard. When scrolling stops, the value becomes
        // false and the guard is left alone.
        if (lazyListState.isScrollInProgress) {
            lastRequestedCount = -1
        }
    }

    // The click lambda hands the tapped item straight to the caller's callback.
    SearchCategoryDetailContent(
        state = state,
        onBackClick = onBackClick,
        lazyListState = lazyListState,
        openContentDetail = { contentItem ->
            openContentDetail(contentItem)
        }
    )
}

@Composable
private fun SearchCategoryDetailContent(
    modifier: Modifier = Modifier,
    state: SearchCategoryDetailUiState,
    onBackClick: () -> Unit,
    lazyListState: LazyListState,
    openContentDetail: (ContentItem) -> Unit
) {
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {
                        Text(
                            text = state.categoryName,
                            color = colorResource(R.color.tundora),
                            style = Typography.proximaNovaWithWeight(
                                16,
                                FontWeight.W700,
                            )
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                                contentDescription = "Search active",
                                tint = Color.Black
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(Color.White)
                )
                Shadow()
            }
        },
        containerColor = Color.White,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .padding(top = 30.dp),
            state = lazyListState,
            contentPadding = innerPadding
        ) {
            // Null fields are replaced before drawing: titles and descriptions with empty text,
            // the area id with 0 and each flag with false.
            items(state.content) {
                ContentItem(
                    title = it.title ?: "",
                    description = it.description ?: "",
                    contentType = it.contentType,
                    imageUrl = it.thumbnails,
                    areaId = it.areaId ?: 0,
                    isLocked = it.locked ?: false,
                    isFavorited = it.faved ?: false,
                    isViewed = it.viewed ?: false,
                    isCompleted = it.completed ?: false,
                    onItemClick = {
                        openContentDetail(it)
                    },
                    categoryName = it.categoryName
                )
                // Every item, the last included, is followed by this gap.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The footer spinner appears only when items are already shown. During the first load,
            // with no content yet, the list shows no spinner.
            if (state.isLoading && state.content.isNotEmpty()) {
                item {
                    Loader()
                }
            }
        }
    }
}

/** The footer spinner shown while the next page loads. */
@Composable
private fun Loader() {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
