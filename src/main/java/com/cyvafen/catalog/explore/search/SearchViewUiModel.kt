/*
 * Immutable screen state whose loading and error flags are private; only configuration and the
 * last query are readable.
 */
package com.cyvafen.catalog.explore.search

import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery

data class SearchViewUiModel(
    private val loading: Boolean,
    private val error: Boolean,
    val configuration: AvailableSearchParams?,
    val lastSearch: ExploreSearchQuery? = null,
)
