/*
 * Shows one category's subcategories as an expandable list and logs analytics events when they are
 * viewed. SubcategoriesScreen asks the view model to load the data, collects its UiState and
 * passes it to SubcategoriesScreenContent. The content uses isLoading and occurredError to show a
 * shimmer, the list or a retry error. It keeps the expanded row locally in selectedSub, which
 * resets whenever the state's currentSubcategory changes. Expanding a row logs through
 * logSubcategoryEvent and sends OnSubcategoryClick so the view model can load that row's classes;
 * back, retry and the rows' own actions go out through onUiAction unchanged.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.components.ScreenHeaderComponent
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.components.ScreenLoadingShimmer
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.components.Subcategory
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata.subcategoryPreviewData
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiAction
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiState
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.compose.FetchError
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.noClickEffect

/**
 * Renders the content with static preview data and a no-op action handler, so the default
 * Source.UNDEFINED value is used.
 */
@Preview
@Composable
private fun SubcategoriesScreenPreview() {
    SubcategoriesScreenContent(
        state = subcategoryPreviewData,
        onUiAction = {}
    )
}

@Composable
fun SubcategoriesScreen(
    viewModel: SubcategoriesViewModel,
    categoryId: Int,
    subcategoryId: Int = 0,
    source: String = Source.UNDEFINED.value,
    onUiAction: (UiAction) -> Unit
) {
    // The effect is keyed on Unit, so it runs once when the screen enters composition; a later
    // change to categoryId or subcategoryId does not reload.
    LaunchedEffect(Unit) {
        viewModel.getSubcategories(
            categoryId = categoryId,
            subcategoryId = subcategoryId
        )
    }

    // Collection follows the lifecycle, so state updates are not collected while the lifecycle is
    // below STARTED.
    val state: UiState by viewModel.state.collectAsStateWithLifecycle()

    SubcategoriesScreenContent(
        state = state,
        source = source,
        onUiAction = onUiAction
    )
}

@Composable
private fun SubcategoriesScreenContent(
    state: UiState,
    source: String = Source.UNDEFINED.value,
    onUiAction: (UiAction) -> Unit
) {
    // The key makes the local selection start over from the state's currentSubcategory each time
    // that value changes, which discards a row the user picked by hand.
    var selectedSub by remember(state.currentSubcategory) {
        mutableIntStateOf(state.currentSubcategory)
    }
    val eventLogger = LocalEventLogger.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .noClickEffect { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading takes precedence over the error flag, so a retry shows the shimmer even while
        // occurredError is still set.
        if (state.isLoading) {
            ScreenLoadingShimmer()
        } else if (!state.occurredError) {
            // The effect is keyed on Unit, so it fires each time this branch enters composition. A
            // finished reload (loading, then success) logs again, using the currentSubcategory
            // read at that moment.
            LaunchedEffect(Unit) {
                logSubcategoryEvent(
                    eventLogger = eventLogger,
                    subcategoryId = state.currentSubcategory,
                    source = source
                )
            }
            ScreenHeaderComponent(
                modifier = Modifier
                    .shadow(4.dp, RectangleShape)
                    .clip(
                        RoundedCornerShape(
                            bottomStart = 4.dp,
                            bottomEnd = 4.dp,
                            topStart = 0.dp,
                            topEnd = 0.dp
                        )
                    )
                    .background(Color.White)
                    .fillMaxWidth()
                    .height(70.dp),
                title = state.categoryName,
                onBackClick = { onUiAction(UiAction.OnBackClick) }
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 32.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // Rows are keyed by id, and LazyColumn rejects duplicate keys, so subcategory ids
                // must be unique in the list.
                items(
                    items = state.subcategories,
                    key = { sub ->
                        sub.id
                    }
                ) { sub ->
                    val classes = if (sub.id == selectedSub) {
                        // The cache is read with the state's currentSubcategory rather than this
                        // row's id; a missing entry gives an empty list.
                        state.cachedSubcategoryClasses[state.currentSubcategory] ?: emptyList()
                    } else {
                        emptyList()
                    }
                    val isExpanded = selectedSub == sub.id
                    // Only the selected row shows the details spinner; every other row gets false.
                    val isLoading = if (sub.id == selectedSub) {
                        state.areDetailsLoading
                    } else {
                        false
                    }

                    Subcategory(
                        subcategory = sub,
                        expanded = isExpanded,
                        classes = classes,
                        onToggleClick = {
                            isExpanded ->
                            selectedSub = if (isExpanded) {
                                // The lambda parameter isExpanded is the row's requested new state
                                // and shadows the outer value. Collapsing stores -1, so no row
                                // matches: tapping id 7 open sets 7, and tapping it again sets -1.
                                sub.id
                            } else {
                                -1
                            }
                            if (isExpanded) {
                                // Logging and the click action happen only on expand; collapsing
                                // changes local state only.
                                logSubcategoryEvent(
                                    eventLogger = eventLogger,
                                    subcategoryId = sub.id,
                                    source = source
                                )
                                // The view model handles this action, for example by filling
                                // cachedSubcategoryClasses and toggling areDetailsLoading for the
                                // chosen id.
                                onUiAction(
                                    UiAction.OnSubcategoryClick(
                                        sub.id
                                    )
                                )
                            }
                        },
                        areDetailsLoading = isLoading,
                        onUiAction = onUiAction
                    )
                }
            }
        } else {
            // Retry only sends OnRetryClick; reloading is left to the action handler.
            FetchError(
                modifier = Modifier.fillMaxSize(),
                onRetry = {
                    onUiAction(UiAction.OnRetryClick)
                }
            )
        }

    }
}

/**
 * With a null logger, both calls below do nothing.
 */
private fun logSubcategoryEvent(
    eventLogger: IEventLogger?,
    subcategoryId: Int,
    source: String
) {
    // S_SUBCATEGORY is always sent and carries only the source.
    eventLogger?.logEvent(
        AnalyticEvent.S_SUBCATEGORY,
        providers(),
        mapOf(
            EventParam.SOURCE to source
        )
    )
    // Only for the CATEGORY_LC source is a second SUBCATEGORY event sent that includes the id. For
    // example, source CATEGORY_LC with id 12 sends both events, and any other source sends just
    // the first.
    if (source == Source.CATEGORY_LC.value) {
        eventLogger?.logEvent(
            AnalyticEvent.SUBCATEGORY,
            providers(),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.SUBCATEGORY_ID to subcategoryId
            )
        )
    }
}
