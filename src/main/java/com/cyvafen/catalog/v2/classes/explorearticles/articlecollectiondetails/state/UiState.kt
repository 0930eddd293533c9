/*
 * Holds the paging state of an article collection list. reset starts again from page one but keeps
 * the title and collectionId.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails.state

import androidx.compose.runtime.internal.StabilityInferred
import com.cyvafen.dto.catalog.Article

@StabilityInferred(parameters = 0)
data class UiState(
    val results: List<Article> = emptyList(),
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val title: String = "",
    val isLoading: Boolean = true,
    val collectionId: Int = 0
) {
    /**
     * With the defaults, page 1 of 1, this is true once isLoading is false. Page 2 of 1 stops
     * further loading.
     */
    fun canLoadMore(): Boolean =
        !isLoading && currentPageNumber <= totalPages

    fun reset() = copy(
        results = emptyList(),
        currentPageNumber = 1,
        totalPages = 1,
        isLoading = true
    )
}
