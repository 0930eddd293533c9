/*
 * Builds the search row and the three collapsible filter sections of the search-and-filter screen.
 * Each section goes through FilterSection, which lays the tags out in a wrapping row and sends
 * SelectedFilter for the tapped one; the per-type functions only choose the header and draw the
 * tag. A tag shows as checked when its filter is in the caller's selected list, so the selection
 * lives with the caller.
 */
package com.cyvafen.catalog.v2.searchandfilter.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.state.UiAction
import com.cyvafen.utilitiesandroid.resources

/**
 * The text field of the search-and-filter screen: every keystroke is sent as TypeQuery, and the
 * search button (or the keyboard's search key) sends Search only while the search is valid.
 */
@Composable
internal fun SearchField(
    modifier: Modifier = Modifier,
    isSearchValid: Boolean,
    searchTerm: MutableState<String>,
    onUiAction: (UiAction) -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The field shows searchTerm.value, so the new text has to be written back here or typing
        // would not appear. It is written before TypeQuery is sent.
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = searchTerm.value,
            onValueChange = {
                searchTerm.value = it
                onUiAction(UiAction.TypeQuery(it))
            },
            singleLine = true,
            placeholder = { Text(stringResource(R.string.catalog_search)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (isSearchValid) onUiAction(UiAction.Search) })
        )
        // Disabled while the search is invalid, the same check the keyboard's search key makes.
        Button(
            modifier = Modifier.padding(start = 8.dp),
            enabled = isSearchValid,
            onClick = { onUiAction(UiAction.Search) }
        ) {
            Text(stringResource(R.string.catalog_search))
        }
    }
}

/**
 * The age ranges as tags; a tap sends the filter, which the view model turns on or off.
 */
@Composable
internal fun AgeSearchFilter(
    modifier: Modifier = Modifier,
    filtersUiState: List<SearchQuery.AgeFilter>,
    selectedLibraries: List<SearchQuery>,
    onUiAction: (UiAction) -> Unit
) {
    // isChecked uses List.contains, so a tag matches by SearchQuery's equals, and each tag scans
    // the whole selected list.
    FilterSection(modifier, stringResource(R.string.catalog_age), filtersUiState, onUiAction) { filter ->
        FilterAgeTag(age = filter.range.range, isChecked = filter in selectedLibraries)
    }
}

/**
 * Content types as tags with their own text and icon; tapping works as in the age filter.
 */
@Composable
internal fun ContentTypeSearchFilter(
    modifier: Modifier = Modifier,
    filtersUiState: List<SearchQuery.ContentTypeFilter>,
    selectedLibraries: List<SearchQuery>,
    onUiAction: (UiAction) -> Unit
) {
    FilterSection(modifier, stringResource(R.string.catalog_content_type_item_header), filtersUiState, onUiAction) { filter ->
        val resources = filter.type.resources()
        FilterContentTypeTag(
            type = stringResource(resources.string),
            icon = resources.icon,
            isChecked = filter in selectedLibraries
        )
    }
}

/**
 * Areas as tags identified by the area id.
 */
@Composable
internal fun AreaSearchFilter(
    modifier: Modifier = Modifier,
    filtersUiState: List<SearchQuery.AreaFilter>,
    selectedLibraries: List<SearchQuery>,
    onUiAction: (UiAction) -> Unit
) {
    FilterSection(modifier, stringResource(R.string.catalog_type_by_area), filtersUiState, onUiAction) { filter ->
        FilterAreaTag(areaId = filter.data.id, isChecked = filter in selectedLibraries)
    }
}

/**
 * Generic over the filter type, so each tag lambda receives its own subtype while the click still
 * sends the filter as a SearchQuery.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T : SearchQuery> FilterSection(
    modifier: Modifier,
    header: String,
    filters: List<T>,
    onUiAction: (UiAction) -> Unit,
    tag: @Composable (T) -> Unit
) {
    CollapsableHeader(modifier = modifier, header = header) {
        // Wraps the tags onto new lines, with 8 dp between them in both directions.
        FlowRow(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tags follow the list's order, and an empty list leaves only the header. The whole
            // Row is the tap area.
            filters.forEach { filter ->
                Row(modifier = Modifier.clickable { onUiAction(UiAction.SelectedFilter(filter)) }) {
                    tag(filter)
                }
            }
        }
    }
}
