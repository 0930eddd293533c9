/*
 * Holds loaded interest collections, paging counters and the loading flag.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests.state

import com.cyvafen.model.catalog.v2.CollectionByInterest

data class UiState(
        val results: List<CollectionByInterest> = emptyList(),
        val currentPageNumber: Int = 1,
        private val totalPages: Int = 1,
        val isLoading: Boolean = true,
) {

    /**
     * For example, page 3 of 3 while idle allows loading, but page 4 does not.
     */
    fun canLoadMore(): Boolean = isLoading.not() && currentPageNumber <= totalPages
}
