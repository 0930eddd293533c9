/*
 * Screen state for one center's activities; the defaults mean a load is in progress and page 1 is
 * next to request.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.state

import com.cyvafen.model.collections.CustomActivity

data class UiState(
    val results: List<CustomActivity> = emptyList(),
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val title: String = "",
    val thumbnail: String = "",
    val isLoading: Boolean = true,
    val showError: Boolean = false
)
