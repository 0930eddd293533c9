package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.state

import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.CollectionByExpert
import kotlin.collections.emptyList

/**
 * Model class that handles the state that will have in the related view.
 */
data class UiState(
    val expert: CollectionByExpert? = null,
    val expertClasses: List<BaseActivity> = emptyList(),
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val isLoading: Boolean = true,
    val expertId: Int = -1
) {

    // Keeps the expert and its id, clears the paged classes
    fun reset() =
        copy(expertClasses = emptyList(), currentPageNumber = 1, totalPages = 1, isLoading = true)
}
