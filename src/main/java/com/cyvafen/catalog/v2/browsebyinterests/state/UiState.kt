/*
 * The default state has no categories and isLoading set to true, meaning loading before any data
 * arrives.
 */
package com.cyvafen.catalog.v2.browsebyinterests.state

import com.cyvafen.model.catalog.v2.InterestCategories

data class UiState(
    val categories: List<InterestCategories.Category> = emptyList(),
    val isLoading: Boolean = true
)
