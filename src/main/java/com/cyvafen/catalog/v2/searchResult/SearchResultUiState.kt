/*
 * Holds immutable search screen state (items, paging counters, error text, summary display) and
 * derives from the page counts whether another page can load.
 */
package com.cyvafen.catalog.v2.searchResult

import com.cyvafen.model.catalog.response.SearchItem

data class SearchResultUiState(
    val isLoading: Boolean = false,
    val content: List<SearchItem> = emptyList(),
    private val error: String? = null,
    val currentPage: Int = 1,
    private val totalPages: Int = 0,
    val summary: String = "",
    val query: String = "",
    val animatedSummary: String = "",
    val isSummaryAnimated: Boolean = false,
) {
    /**
     * Set once when the object is built, so copy() recomputes it; with the defaults (page 1,
     * totalPages 0) it stays false until a page count arrives.
     */
    val canLoadMore = currentPage < totalPages
}
