/*
 * Immutable screen state holding a loading flag and the interests to show, which default to not
 * loading and empty.
 */
package com.cyvafen.catalog.v2.interests.state

import com.cyvafen.model.initialassessment.Interest

data class UiState(
    val isLoading: Boolean = false,
    val interests: List<Interest> = emptyList()
)
