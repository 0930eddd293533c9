/*
 * Immutable snapshot of the favorites screen: loaded items, paging position, selected segment and
 * banner flag. It starts as loading on page one of one.
 */
package com.cyvafen.catalog.v2.favorites.state

import androidx.compose.runtime.internal.StabilityInferred
import com.cyvafen.catalog.v2.favorites.FavoritesSegmentType
import com.cyvafen.dto.catalog.Favorite

@StabilityInferred(parameters = 0)
data class UiState(
    val favorites: List<Favorite> = emptyList(),
    val isLoading: Boolean = true,
    val currentPage: Int = 1,
    val totalPages: Int = 1,
    val contentType: FavoritesSegmentType = FavoritesSegmentType.Activities,
    val isInitialState: Boolean = true,
    val showUpgradeBanner: Boolean = false
) {
    /**
     * True only when not loading and currentPage is not beyond totalPages. For example, after
     * loading ends with the defaults, 1 <= 1 gives true.
     */
    fun canLoadMore(): Boolean = !isLoading && (currentPage <= totalPages)
}
