/*
 * Immutable snapshot of the saved-content screen: selected tab, loaded items, loading and error
 * flags, and paging position.
 */
package com.cyvafen.menu.savedcontent

import com.cyvafen.model.myFamily.response.FavoriteContentItem

data class UiState(
    val selectedCategory: ContentCategory = ContentCategory.All,
    val categories: List<ContentCategory> = ContentCategory.entries,
    val savedContent: List<FavoriteContentItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentPage: Int = 1,
    private val totalPages: Int = 0,
) {
    /**
     * For example, page 3 of 5 gives true and page 5 of 5 gives false. With totalPages at 0 it is
     * always false.
     */
    val canLoadMore: Boolean get() = currentPage < totalPages
}
