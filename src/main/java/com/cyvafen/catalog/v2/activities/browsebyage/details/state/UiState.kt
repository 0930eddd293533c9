/*
 * Immutable state for a paged list, updated by copy.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details.state

import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase

data class UiState(
    val activities: List<BaseActivity> = emptyList(),
    val items: List<ItemBase> = emptyList(),
    val isLoading: Boolean = true,
    val currentPageNumber: Int = 1,
    private val totalPages: Int = 1,
    val currentSelectedMonth: Int = 0,
    val ageRange: AgeRange? = null,
    private val isInitialState: Boolean = true,
    val selectedYear: Set<Int> = emptySet(),
    val currentQuarter: Int = 1
) {

    /**
     * True only when no load is running and currentPageNumber is at most totalPages; for example,
     * page 2 of 2 still allows loading.
     */
    fun canLoadMore() = isLoading.not() && currentPageNumber <= totalPages
    /**
     * Restarts paging at page 1 with isLoading true, keeping month, age range, years and quarter.
     */
    fun reset() =
        copy(
            activities = emptyList(),
            items = emptyList(),
            isLoading = true,
            currentPageNumber = 1,
            totalPages = 1
        )
}
