/*
 * Browse-by-age screen state, which starts empty with isLoading true.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.state

import com.cyvafen.model.catalog.v2.AgeRange

data class UiState(
    val results: List<AgeRange> = listOf(),
    val isLoading: Boolean = true
)
