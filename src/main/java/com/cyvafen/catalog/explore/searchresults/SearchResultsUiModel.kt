/*
 * Immutable snapshot of search results state: the found content, the term, loading, error and
 * more-data flags, and the last query.
 */
package com.cyvafen.catalog.explore.searchresults

import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery
import com.cyvafen.model.collections.ExploreContent

/**
 * The defaults form an empty, idle, error-free state.
 */
internal data class SearchResultsUiModel(
    val results: List<ExploreContent> = emptyList(),
    val searchTerm: String? = null,
    val showLoadingInitialDataIndicator: Boolean = false,
    val error: Boolean = false,
    val showMoreDataAvailableIndicator: Boolean = false,
    val lastSearchQuery: ExploreSearchQuery? = null
)
