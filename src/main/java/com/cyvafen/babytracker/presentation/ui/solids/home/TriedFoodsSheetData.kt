/*
 * Immutable sheet state; defaults mean idle, no foods loaded, empty inactive search, no group
 * selected.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home

import com.cyvafen.model.track.v2.FoodResponse

data class TriedFoodsSheetData(
    val isLoading: Boolean = false,
    val foods: FoodResponse? = null,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    val selectedGroupId: Int? = null
)
