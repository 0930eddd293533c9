/*
 * Immutable snapshot of a paged category screen: loaded items, category details, error text and
 * paging position.
 */
package com.cyvafen.catalog.v2.searchcategorydetail

import com.cyvafen.model.catalog.response.ContentItem
import com.cyvafen.model.catalog.response.SearchCategoryDetailResponse

data class SearchCategoryDetailUiState(
    val isLoading: Boolean = false,
    val content: List<ContentItem> = emptyList(),
    val categoryInfo: SearchCategoryDetailResponse? = null,
    val error: String? = null,
    val currentPage: Int = 1,
    val totalPages: Int = 0,
    val categoryId: Int = -1,
    val categoryName: String = "",
) {
    /**
     * With the default totalPages of 0, this stays false until a loaded page supplies the real
     * total.
     */
    val canLoadMore: Boolean get() = currentPage < totalPages
}
