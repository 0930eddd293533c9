/*
 * Screen state holding loaded activities or toys, paging counters and header text, replaced by
 * copy; several fields are var, so they can also change in place.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.state

import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.CatalogSegmentType
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.Toy

data class UiState(
    val activities: List<BaseActivity> = emptyList(),
    val toys: List<Toy> = emptyList(),
    val isLoading: Boolean = true,
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    var contentType: CatalogSegmentType = CatalogSegmentType.Activities,
    var shouldShowSegmentControl: Boolean = false,
    var title: String = "",
    var thumbnail: String = "",
    var isInitialState: Boolean = true,
    val description: String? = null,
) {

    /**
     * True only while no load runs and currentPageNumber does not exceed totalPages; page 3 of 3
     * still passes.
     */
    fun canLoadMore() = !isLoading && currentPageNumber <= totalPages

    /**
     * Clears activities and returns paging to page 1 with loading on, but keeps toys, title,
     * thumbnail and contentType.
     */
    fun reset() = copy(
        activities = listOf(),
        isLoading = true,
        currentPageNumber = 1,
        totalPages = 1
    )
}
