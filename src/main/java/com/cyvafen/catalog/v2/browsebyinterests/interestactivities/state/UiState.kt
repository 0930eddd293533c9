/*
 * Immutable paging state for a list of activities; reset goes back to loading page one with no
 * results but keeps the title, thumbnail, color and collection id.
 */
package com.cyvafen.catalog.v2.browsebyinterests.interestactivities.state

import com.cyvafen.model.catalog.v2.BaseActivity

data class UiState(
    val results: List<BaseActivity> = emptyList(),
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val title: String = "",
    val thumbnail: String = "",
    val hexColor: String = "",
    val isLoading: Boolean = true,
    val collectionId: Int = -1,
) {

    /**
     * Example: not loading, page 2 of 2 gives true; page 3 of 2 gives false.
     */
    fun canLoadMore(): Boolean = !isLoading && currentPageNumber <= totalPages


    fun reset() = copy(
        currentPageNumber = 1,
        totalPages = 1,
        isLoading = true,
        results = emptyList()
    )
}
