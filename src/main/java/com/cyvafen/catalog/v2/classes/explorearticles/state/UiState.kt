/*
 * Immutable screen state holding age options, fetched collections, age filter bounds, paging
 * counters and a loading flag.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.state

import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.dto.catalog.ArticleCollection

data class UiState(
    val ages: List<ItemAgeViewModel> = emptyList(),
    val results: List<ArticleCollection> = emptyList(),
    val selectedMaxAgeFilter: Int = 0,
    val selectedMinAgeFilter: Int = 0,
    val currentPageNumber: Int = 1,
    private val totalPages: Int = 1,
    val isLoading: Boolean = true,
) {
    /**
     * Needs idle state and currentPageNumber at most totalPages, so page 3 of 3 passes and page 4
     * fails.
     */
    fun canLoadMore() = isLoading.not() && currentPageNumber <= totalPages
}
