/*
 * Holds the browse-by-subject screen state: age options, results, age filter bounds and paging.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.state

import androidx.compose.runtime.internal.StabilityInferred

import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.dto.catalog.SubjectCollection

@StabilityInferred(parameters = 0)
data class UiState(
    val ages: List<ItemAgeViewModel> = emptyList(),
    val results: List<SubjectCollection> = emptyList(),
    val selectedMaxAgeFilter: Int = 0,
    val selectedMinAgeFilter: Int = 0,
    val currentPageNumber: Int = 1,
    private val totalPages: Int = 1,
    val isLoading: Boolean = true
) {
    /**
     * Returns false while loading. For example, page 2 with 1 total page stops paging, and the
     * default isLoading of true blocks the first call.
     */
    fun canLoadMore(): Boolean = !isLoading && currentPageNumber <= totalPages
}
