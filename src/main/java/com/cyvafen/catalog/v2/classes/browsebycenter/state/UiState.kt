/*
 * Immutable screen state: a page of collections with page counters, display strings, and a loading
 * flag that starts true.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.state

import com.cyvafen.model.collections.CustomCollection

data class UiState(
    val results: List<CustomCollection> = emptyList(),
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val title: String = "",
    val thumbnail: String = "",
    val hexColor: String = "",
    val isLoading: Boolean = true,
)
