/*
 * Snapshot of the search result screen: loaded results, loading flag, page counters and active
 * filters. reset returns a copy ready for a fresh first load that keeps the query, rate position
 * and filters.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult.state

import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.model.catalog.v2.BaseActivity

data class UiState(
    private var querySearch: String = "",
    val searchResults: List<BaseActivity> = listOf(),
    val isLoading: Boolean = true,
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val ratePosition: Int = 3,
    var filters: List<SearchQuery> = listOf()
) {
    /**
     * True only when no load is running and the page counter has not passed the total; for
     * example, page 3 of 3 still returns true.
     */
    fun canLoadMore() = !isLoading && currentPageNumber <= totalPages

    fun reset(): UiState {
        return this.copy(
            searchResults = emptyList(),
            isLoading = true,
            currentPageNumber = 1,
            totalPages = 1
        )
    }
}
