/*
 * Shows search results for a query as a paged list, with a summary block, a header, content cards,
 * an inline rating row, and loading and empty states. SearchResultScreen connects the view model:
 * it collects uiState, starts the search when the query changes, triggers the summary animation
 * when the summary changes, and asks for the next page as the list nears its end.
 * SearchResultScreenContent draws only from SearchResultUiState and reports user intents as
 * UiAction values through onAction. The only state it keeps is the local dialog and like/dislike
 * selection state. It picks one of three layouts from isLoading and whether content is empty.
 */
package com.cyvafen.catalog.v2.searchResult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.searchResult.components.AnaAISummary
import com.cyvafen.catalog.v2.searchResult.components.NoResultsFound
import com.cyvafen.catalog.v2.searchcategorydetail.component.ContentItem
import com.cyvafen.utilitiesandroid.compose.DislikeContentDialog
import com.cyvafen.utilitiesandroid.compose.LikeContentDialog
import com.cyvafen.utilitiesandroid.compose.Rating
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Entry point that owns the view model wiring; the layout itself is in SearchResultScreenContent,
 * which never touches the view model directly.
 */
@Composable
fun SearchResultScreen(
    query: String,
    viewModel: SearchResultViewModel,
    onBackClick: () -> Unit
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val lazyListState = rememberLazyListState()

    // Keyed on query, so the search runs on first composition and again only when a different
    // query string is passed, not on every recomposition.
    LaunchedEffect(query) {
        viewModel.loadSearchAI(query)
    }
    // Keyed on the summary value, so this runs on first composition and again each time the
    // summary changes.
    LaunchedEffect(state.summary) {
        viewModel.animateSummaryIfNeeded()
    }

    // Request the next page once the last visible item is within 3 items of the end
    val shouldLoadNextPage by remember {
        derivedStateOf {
            // With no items laid out, visibleItemsInfo is empty and the index falls back to 0. The
            // totalItemCount > 0 check below stops that from counting as being near the end.
            val lastVisibleItemIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItemCount = lazyListState.layoutInfo.totalItemsCount
            // The count includes the two header items and the footer spinner. For example, 10
            // content items give 12 list items, so a last visible index of 9 or more qualifies.
            // Reading state here goes through its delegated State, so changes to canLoadMore or
            // isLoading also re-evaluate this value.
            lastVisibleItemIndex >= totalItemCount - 3 && totalItemCount > 0 && state.canLoadMore && !state.isLoading
        }
    }

    // A boolean key restarts the effect only when the value flips. A new page is requested when
    // the value turns true, and again only after isLoading or the scroll position has made it
    // false and then true once more.
    LaunchedEffect(shouldLoadNextPage) {
        if (shouldLoadNextPage) {
            viewModel.loadNextPage()
        }
    }

    SearchResultScreenContent(
        query = query,
        uiState = state,
        onBackClick = onBackClick,
        onAction = viewModel::dispatchAction,
        lazyListState = lazyListState
    )
}

@Preview
@Composable
private fun SearchResultScreenPreview() {
    // Renders the content with a default SearchResultUiState and a no-op action handler, so no
    // view model is needed.
    val lazyListState = rememberLazyListState()
    SearchResultScreenContent(
        query = "Sleep",
        uiState = SearchResultUiState(),
        onAction = {},
        onBackClick = {},
        lazyListState = lazyListState
    )
}

@Composable
private fun SearchResultScreenContent(
    query: String,
    uiState: SearchResultUiState,
    lazyListState: LazyListState,
    onAction: (UiAction) -> Unit,
    onBackClick: () -> Unit
) {
    // These holders use remember, so they last across recompositions but not across a recreated
    // composition such as a configuration change. likeSelected and dislikeSelected are passed as
    // MutableState objects to Rating, which reads them to show the current choice.
    val likeSelected = remember { mutableStateOf(false) }
    val dislikeSelected = remember { mutableStateOf(false) }
    var openDislikeDialog by remember { mutableStateOf(false) }
    val startLikeAnimation = remember { mutableStateOf(false) }
    if (openDislikeDialog) {
        // Both closing paths report LikeContent(false). Only onConfirm also sends RateSearch,
        // carrying whatever value the dialog passes back.
        DislikeContentDialog(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            dislikeTitleDialog = stringResource(com.cyvafen.utilitiesandroid.R.string.help_to_get_better),
            dislikeDescDialog = stringResource(com.cyvafen.utilitiesandroid.R.string.kind_of_content),
            onDismiss = {
                openDislikeDialog = false
                onAction(UiAction.LikeContent(like = false))
            },
            onConfirm = {
                openDislikeDialog = false
                onAction(UiAction.LikeContent(false))
                onAction(UiAction.RateSearch(it))
            }
        )
    }

    if (startLikeAnimation.value) {
        // Stays shown until dismissed, and only then reports LikeContent(true) and clears the flag
        // that shows it.
        LikeContentDialog(
            onDismiss = {
                onAction(UiAction.LikeContent(true))
                startLikeAnimation.value = false
            }
        )
    }

    // Examples: loading with no items gives InitialLoading, not loading with no items gives
    // EmptyResults, and anything with items gives Results. A next-page load with items present
    // stays in Results and shows the footer spinner instead.
    val screenState = when {
        uiState.isLoading && uiState.content.isEmpty() ->
            SearchScreenState.InitialLoading
        !uiState.isLoading && uiState.content.isEmpty() ->
            SearchScreenState.EmptyResults
        else ->
            SearchScreenState.Results
    }

    Scaffold(
        topBar = {
            val topAppBarColors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = ComposableSingletonsSearchResultScreenKt.lambda_1,
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back Button"
                            )
                        }
                    },
                    colors = topAppBarColors
                )
                // Drawn under the app bar inside the same Column, so it forms part of the top bar
                // slot.
                Shadow()
            }

        },
        containerColor = Color.White
    ) { paddingValues: PaddingValues ->
        when (screenState) {
            SearchScreenState.InitialLoading -> {
                // A full-screen spinner is shown only before any item has arrived.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue)
                    )
                }
            }

            SearchScreenState.Results -> {
                // Scaffold's paddingValues are applied as contentPadding so the first items clear
                // the top bar. The horizontal and top padding modifiers add fixed space around the
                // whole list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp)
                        .padding(top = 30.dp),
                    state = lazyListState,
                    contentPadding = paddingValues,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Shows animatedSummary, not summary, so the text follows the animation that
                    // animateSummaryIfNeeded drives.
                    item {
                        AnaAISummary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 20.dp),
                            summary = uiState.animatedSummary,
                            onAnaChat = { onAction(UiAction.GoToAnaChat) }
                        )
                    }
                    item {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = colorResource(com.cyvafen.utilitiesandroid.R.color.iron)
                        )
                        Spacer(modifier = Modifier.height(30.dp))
                        // The query is passed as the format argument of this string resource.
                        Text(
                            text = stringResource(
                                R.string.catalog_results_for_tips_for_better_baby_sleep,
                                query
                            ),
                            color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                            style = Typography.proximaNovaWithWeight(16, FontWeight.W700),
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = colorResource(com.cyvafen.utilitiesandroid.R.color.iron)
                        )
                    }

                    // Null fields get fallbacks before rendering. With no locked value an item is
                    // treated as locked, with no type it is treated as "Activity", and a missing
                    // areaId becomes -1.
                    itemsIndexed(uiState.content) { index, item ->
                        val title = item.title.orEmpty()
                        val description = item.description.orEmpty()
                        val isFaved = item.faved ?: false
                        val isViewed = item.viewed ?: false
                        val isDone = item.done ?: false
                        val thumb = item.thumbnail
                        val areaId = item.areaId ?: -1
                        // Defaults to true, so an item with an unknown lock state is shown as
                        // locked.
                        val locked = item.locked ?: true
                        val type = item.type ?: "Activity"
                        val categoryName = item.categoryName
                        ContentItem(
                            imageUrl = thumb,
                            title = title,
                            areaId = areaId,
                            description = description,
                            contentType = type,
                            isFavorited = isFaved,
                            isViewed = isViewed,
                            isCompleted = isDone,
                            onItemClick = {
                                onAction(UiAction.GoToContentDetail(item))
                            },
                            isLocked = locked,
                            categoryName = categoryName
                        )
                        // The rating row goes after the third content item, inside that item's
                        // slot. With fewer than three results it never appears.
                        if (index == 2) {
                            Spacer(
                                modifier = Modifier.height(20.dp)
                            )
                            Rating(
                                modifier = Modifier
                                    .padding(vertical = 18.dp)
                                    .fillMaxWidth(),
                                ratingTitle = stringResource(com.cyvafen.utilitiesandroid.R.string.rating_search_title),
                                isLiked = likeSelected,
                                isDislike = dislikeSelected,
                                onPositiveClick = {
                                    if (!likeSelected.value) {
                                        likeSelected.value = true
                                        dislikeSelected.value = false
                                        startLikeAnimation.value = true
                                    }
                                },
                                onNegativeClick = {
                                    if (!dislikeSelected.value) {
                                        openDislikeDialog = true
                                        likeSelected.value = false
                                        dislikeSelected.value = true
                                        startLikeAnimation.value = false
                                    }
                                }
                            )
                        }
                    }

                    // Footer spinner for page loads. It adds one item to totalItemsCount, which
                    // the near-end check counts too.
                    if (uiState.isLoading && uiState.content.isNotEmpty()) {
                        item {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(24.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue)
                                )
                            }
                        }
                    }
                }
            }

            SearchScreenState.EmptyResults -> {
                // The search-again button uses onBackClick, so it returns to the previous screen
                // instead of running a new search here.
                NoResultsFound(
                    text = stringResource(R.string.catalog_no_results_found),
                    subtext = stringResource(R.string.catalog_we_couldn_t_find_content_to_match_your_search_try_changing_the_keyword),
                    textButtonText = stringResource(R.string.catalog_search_again),
                    onTextButtonCLick = onBackClick
                )
            }
        }
    }
}
