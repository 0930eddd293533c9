/*
 * Immutable screen state that changes only through copy; the defaults describe an initial load
 * with nothing selected and every list empty.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.state

import com.cyvafen.model.catalog.Content
import com.cyvafen.model.catalog.v2.InterestSubcategories
import com.cyvafen.model.catalog.v2.InterestSubcategoryDetail

/**
 * categoryId and currentSubcategory use -1 as their unset value.
 */
data class UiState(
    val isLoading: Boolean = true,
    val categoryName: String = "",
    val categoryId: Int = -1,
    val currentSubcategory: Int = -1,
    val subcategories: List<InterestSubcategories.Subcategory> = listOf(),
    val contentList: List<Content> = listOf(),
    val subcategoryClasses: List<InterestSubcategoryDetail.Activity> = listOf(),
    val cachedSubcategoryClasses: Map<Int, List<Content>> = emptyMap(),
    val areDetailsLoading: Boolean = false,
    val occurredError: Boolean = false
) {
    /**
     * Drops the cache and the details-loading flag but keeps every other field; for example, a
     * state with areDetailsLoading true and two cached entries comes back with false and an empty
     * map.
     */
    fun reset(): UiState {
        return copy(cachedSubcategoryClasses = mapOf(), areDetailsLoading = false)
    }
}
