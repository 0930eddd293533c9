/*
 * Holds the paged item list for one skill, plus its title and thumbnail, starting as loading on
 * page one.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.state

import com.cyvafen.model.catalog.v2.ItemBase

data class UiState(
    val items: List<ItemBase> = listOf(),
    val isLoading: Boolean = true,
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val title: String = "",
    val thumbnail: String = ""
) {
    /**
     * This is true only when no load is in progress and currentPageNumber is at most totalPages,
     * so a state on page 3 of 2 stops paging.
     */
    fun canLoadMore() = !isLoading && currentPageNumber <= totalPages

    /**
     * Clears the items and paging back to the defaults but keeps title and thumbnail.
     */
    fun reset() = copy(
        items = listOf(),
        isLoading = true,
        currentPageNumber = 1,
        totalPages = 1,
    )
}
