/*
 * Holds the detail screen's header, its loaded activities and paging counters, and each change is
 * made by copying the whole state.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.state

import com.cyvafen.model.catalog.v2.BaseActivity

data class UiState(
    val photo: String = "",
    val title: String = "",
    val color: String = "",
    val activities: List<BaseActivity> = emptyList(),
    val isLoading: Boolean = true,
    val showError: Boolean = false,
    val currentPageNumber: Int = 1,
    private val totalPages: Int = 1,
    val collectionId: Int = -1,
) {
    /**
     * Page 2 of 2 still allows a load, but page 3 of 2 or any running load blocks it.
     */
    fun canLoadMore(): Boolean {
        return !isLoading && currentPageNumber <= totalPages
    }

    /**
     * Keeps photo, title, color, showError and collectionId, so only the list and paging start
     * over.
     */
    fun reset(): UiState{
        return copy(
            activities = emptyList(),
            isLoading = true,
            currentPageNumber = 1,
            totalPages = 1
        )
    }
}
