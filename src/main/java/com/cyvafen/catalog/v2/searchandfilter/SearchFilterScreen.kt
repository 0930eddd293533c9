/*
 * Renders a scrollable search-and-filter screen from a UiState. SearchFilterScreen collects the
 * view model's state with lifecycle awareness and passes it, with the caller's action callback, to
 * SearchFilterContent; the preview drives the same content with fixed sample data. The content
 * keeps the typed search term in local state and sends user actions only through onUiAction, never
 * to the view model directly. The age and area sections are shown only when their conditions hold.
 */
package com.cyvafen.catalog.v2.searchandfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.catalog.v2.preview.searchFilterPreviewData
import com.cyvafen.catalog.v2.searchandfilter.components.AgeSearchFilter
import com.cyvafen.catalog.v2.searchandfilter.components.AreaSearchFilter
import com.cyvafen.catalog.v2.searchandfilter.components.ContentTypeSearchFilter
import com.cyvafen.catalog.v2.searchandfilter.components.SearchField
import com.cyvafen.catalog.v2.searchandfilter.state.UiAction
import com.cyvafen.catalog.v2.searchandfilter.state.UiState

@Preview
@Composable
private fun SearchFilterScreenPreview() {
    // A no-op callback means interactions in the preview change nothing.
    SearchFilterContent(
        state = searchFilterPreviewData,
        onUiAction = {}
    )
}

@Composable
fun SearchFilterScreen(
    viewModel: SearchFilterViewModel,
    onUiAction: (UiAction) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // content.
    val state by viewModel.state.collectAsStateWithLifecycle()

    SearchFilterContent(
        state = state,
        onUiAction = onUiAction
    )
}


@Composable
private fun SearchFilterContent(
    state: UiState,
    onUiAction: (UiAction) -> Unit,
) {
    // The typed text lives here rather than in UiState, so it survives recomposition and
    // SearchField can edit it directly.
    val searchTerm = remember { mutableStateOf("") }

    // The Unit key runs this once, on first composition, so later changes to state.query never
    // overwrite what the user has typed. Until it runs, the field holds the empty initial value.
    LaunchedEffect(Unit) {
        searchTerm.value = state.query
    }

    // Vertical scrolling lets filter sections taller than the screen stay reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(rememberScrollState())
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isSearchValid = state.isValidSearch

        // Text field
        SearchField(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
                .fillMaxWidth(),
            isSearchValid,
            searchTerm,
            onUiAction
        )

        // Filters
        if (state.ageRangesFilters.isNotEmpty()) {
            // All three sections receive the same selectedFilters collection, so each one checks
            // its selections against that single shared collection.
            AgeSearchFilter(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
                    .fillMaxWidth(),
                filtersUiState = state.ageRangesFilters,
                selectedLibraries = state.selectedFilters,
                onUiAction = onUiAction
            )
        }

        // Unlike the other two sections, this one is always composed, even when
        // contentTypesFilters is empty.
        ContentTypeSearchFilter(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
                .fillMaxWidth(),
            filtersUiState = state.contentTypesFilters,
            selectedLibraries = state.selectedFilters,
            onUiAction = onUiAction
        )

        // Area filters
        if (state.canShowAreaFilters) {
            // Visibility here depends on the canShowAreaFilters flag rather than on whether
            // areasFilters is empty.
            AreaSearchFilter(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
                    .fillMaxWidth(),
                filtersUiState = state.areasFilters,
                selectedLibraries = state.selectedFilters,
                onUiAction = onUiAction
            )
        }
    }
}
