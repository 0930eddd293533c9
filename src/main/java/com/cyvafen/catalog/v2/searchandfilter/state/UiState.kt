/*
 * Immutable state for results, filter options, selections and paging; updates go through copy, and
 * reset restarts paging while keeping filters and query.
 */
package com.cyvafen.catalog.v2.searchandfilter.state

import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.model.catalog.v2.BaseActivity

data class UiState(
    private val results: List<BaseActivity> = emptyList(),
    val ageRangesFilters: List<SearchQuery.AgeFilter> = emptyList(),
    val areasFilters: List<SearchQuery.AreaFilter> = emptyList(),
    val contentTypesFilters: List<SearchQuery.ContentTypeFilter> = emptyList(),
    val selectedFilters: List<SearchQuery> = emptyList(),
    val isLoading: Boolean = true,
    val searchResults: List<BaseActivity> = emptyList(),
    val currentPageNumber: Int = 1,
    private val totalPages: Int = 1,
    val ratePosition: Int = 3,
    val isValidSearch: Boolean = false,
    val query: String = "",
    val canShowAreaFilters: Boolean = true
) {
    fun isFiltersListEmpty(): Boolean {
        return ageRangesFilters.isEmpty() && areasFilters.isEmpty() && contentTypesFilters.isEmpty()
    }

    /**
     * Pages are 1-based and inclusive: with totalPages 3, page 3 may load but page 4 not; nothing
     * loads while a load is running.
     */
    fun canLoadMore(): Boolean {
        return !isLoading && currentPageNumber <= totalPages
    }

    /**
     * Sets isLoading true, so canLoadMore stays false until a load clears it.
     */
    fun reset(): UiState {
        return copy(
            isLoading = true,
            searchResults = emptyList(),
            currentPageNumber = 1,
            totalPages = 1
        )
    }
}
