/*
 * Shows the user's saved content as a category-filtered, paged list. The root composable collects
 * the view model's UiState flow and passes it, with the view model's handlers, to a stateless
 * screen. The screen draws a fixed top bar with back navigation and a category selector, then
 * picks a loading, error, empty or list body from the state. Scrolling near the end of the list
 * asks the view model for the next page, and tapping an item sends its data to one of four
 * navigation callbacks chosen by its type.
 */
package com.cyvafen.menu.savedcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyvafen.menu.savedcontent.components.CategorySelector
import com.cyvafen.menu.savedcontent.components.EmptyListText
import com.cyvafen.menu.savedcontent.components.SavedContentItem
import com.cyvafen.model.myFamily.response.ContentItemData
import com.cyvafen.model.myFamily.response.ItemType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow

/**
 * Connects the view model to the screen while leaving all navigation to the caller; category
 * changes and paging go back to the view model through method references.
 */
@Composable
fun SavedContentRoot(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    viewModel: SavedContentViewModel = hiltViewModel(),
    openActivityDetail: (av: ContentItemData) -> Unit,
    openArticleDetail: (article: ContentItemData) -> Unit,
    openSlideshowDetail: (slideshow: ContentItemData) -> Unit,
    openMasterClassDetail: (masterClass: ContentItemData) -> Unit,
    openCatalogHome: () -> Unit,
) {
    // Each new UiState the view model emits is read here and causes the screen to recompose with
    // it.
    val uiState by viewModel.uiState.collectAsState()
    
    SavedContentScreen(
        state = uiState,
        onCategorySelected = viewModel::onCategorySelected,
        onLoadNextPage = viewModel::loadNextPage,
        onBackClick = onBackClick,
        openActivityDetail = openActivityDetail,
        openArticleDetail = openArticleDetail,
        openSlideshowDetail = openSlideshowDetail,
        openMasterClassDetail = openMasterClassDetail,
        openCatalogHome = openCatalogHome
    )
}

@Preview
@Composable
private fun SavedContentScreenPreview() {
    // Renders the screen from a default UiState with no-op callbacks, so which body appears
    // depends only on that state's defaults.
    SavedContentScreen(
        state = UiState(),
        onCategorySelected = {},
        onLoadNextPage = {},
        onBackClick = {},
        openActivityDetail = {},
        openArticleDetail = {},
        openSlideshowDetail = {},
        openMasterClassDetail = {},
        openCatalogHome = {}
    )
}

/**
 * Holds no state of its own apart from the list scroll position, so its output follows from the
 * state and callbacks passed in.
 */
@Composable
private fun SavedContentScreen(
    modifier: Modifier = Modifier,
    state: UiState,
    onCategorySelected: (ContentCategory) -> Unit,
    onLoadNextPage: () -> Unit,
    onBackClick: () -> Unit,
    openActivityDetail: (av: ContentItemData) -> Unit,
    openArticleDetail: (article: ContentItemData) -> Unit,
    openSlideshowDetail: (slideshow: ContentItemData) -> Unit,
    openMasterClassDetail: (masterClass: ContentItemData) -> Unit,
    openCatalogHome: () -> Unit,
) {
    // The selector sits inside the top bar slot rather than in the list, so it stays in place
    // while the content scrolls underneath.
    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = ComposableSingletonsSavedContentScreen.lambda1,
                    navigationIcon = {
                        IconButton(onClick = onBackClick, content = ComposableSingletonsSavedContentScreen.lambda2)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                    )
                )
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    CategorySelector(
                        state.categories,
                        state.selectedCategory,
                        onCategorySelected,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(vertical = 20.dp)
                    )
                    // Drawn after the selector inside the same Box, so it paints over the
                    // selector's top-start corner.
                    Shadow()
                }
            }
        },
        containerColor = Color.White
    ) { paddings ->
        when {
            // Only the first matching branch runs, so the order matters: the full-screen spinner
            // and the error text appear only while nothing is loaded yet. Once items exist,
            // loading shows as a list footer and errors are not shown.
            state.isLoading && state.savedContent.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.newCyvafenBlue)
                    )
                }
            }
            state.error != null && state.savedContent.isEmpty() -> {
                Text(
                    text = "Error: ${state.error}",
                    modifier = Modifier.padding(16.dp),
                    color = Color.Red
                )
            }
            // Reached only when loading has finished without error and the list is still empty;
            // its button opens the catalog home.
            !state.isLoading && state.savedContent.isEmpty() -> {
                EmptyListText(
                    modifier = Modifier,
                    onTextButtonCLick = openCatalogHome
                )
            }
            else -> {
                val listState = rememberLazyListState()
                // Request the next page once the last visible item is within the final three items
                val shouldLoadNextPage by remember(state.canLoadMore, state.isLoading) {
                    derivedStateOf {
                        val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        // With nothing visible the index falls back to 0, and the totalItemsCount
                        // > 0 check below keeps an empty layout from triggering a load.
                        val lastItemIndex = lastVisibleItem?.index ?: 0
                        val totalItemsCount = listState.layoutInfo.totalItemsCount

                        // Example: with 20 items, index 17 gives 17 >= 20 - 3 and requests a page,
                        // while index 16 does not. When the footer spinner is shown it adds to the
                        // total, but isLoading is true then and blocks the request anyway.
                        lastItemIndex >= totalItemsCount - 3 &&
                        totalItemsCount > 0 &&
                        state.canLoadMore &&
                        !state.isLoading
                    }
                }

                // Keyed on the boolean, so the request runs when the flag becomes true, not on
                // every scroll frame. The flag goes false when isLoading turns true and is checked
                // again once that page has arrived.
                LaunchedEffect(shouldLoadNextPage) {
                    if (shouldLoadNextPage) {
                        onLoadNextPage()
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 18.dp),
                    state = listState,
                    contentPadding = paddings
                ) {
                    items(state.savedContent) { item ->

                        val title = when (item.type) {
                            ItemType.Activity -> item.item.name ?: ""
                            ItemType.Article -> item.item.title ?: ""
                            ItemType.Slideshow -> item.item.name ?: ""
                            ItemType.MasterClassLesson -> item.item.title ?: ""
                        }
                        // Only activities and articles have description text; the other two types
                        // always pass an empty string.
                        val description = when (item.type) {
                            ItemType.Activity -> item.item.purpose ?: ""
                            ItemType.Article -> item.item.shortDescription ?: ""
                            ItemType.Slideshow -> ""
                            ItemType.MasterClassLesson -> ""
                        }
                        val image = when (item.type) {
                            // Activities take their image from the video thumbnail's size1 field,
                            // and the other types use picture. Either one becomes an empty string
                            // if it is missing.
                            ItemType.Activity -> item.item.videoProviderThumbnails?.size1 ?: ""
                            ItemType.Article -> item.item.picture ?: ""
                            ItemType.Slideshow -> item.item.picture ?: ""
                            ItemType.MasterClassLesson -> item.item.picture ?: ""
                        }
                        // Each row gets its own click lambda, which passes the raw item data to
                        // the navigation callback for its type.
                        val onItemClick =  {
                            when(item.type) {
                                ItemType.Activity -> openActivityDetail(item.item)
                                ItemType.Article -> openArticleDetail(item.item)
                                ItemType.Slideshow -> openSlideshowDetail(item.item)
                                ItemType.MasterClassLesson -> openMasterClassDetail(item.item)
                                else -> {}
                            }
                        }

                        SavedContentItem(
                            modifier = Modifier,
                            imageUrl = image,
                            title = title,
                            categoryName = item.item.categoryName ?: "",
                            areaId = item.item.areaId ?: 8,
                            description = description,
                            contentType = item.type,
                            isFavorited = item.item.faved,
                            isViewed = item.item.view,
                            isCompleted = item.item.completed,
                            isLocked = item.item.locked,
                            onItemClick = onItemClick,
                        )
                        // Adds 16 dp under every row, including the last one, ahead of any loading
                        // footer.
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // A footer spinner shows only while a further page is loading; a first load
                    // with no items is handled by the full-screen spinner branch above.
                    if (state.isLoading && state.savedContent.isNotEmpty()) {
                        item(content = ComposableSingletonsSavedContentScreen.lambda3)
                    }
                }
            }
        }
    }
}
