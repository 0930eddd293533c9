/*
 * Bundles the food picker's state into one immutable value whose defaults describe an idle screen
 * with nothing searched, selected or open.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import com.cyvafen.model.track.v2.FoodResponse

/**
 * UI State for the Select Foods screen
 */
data class SelectFoodsUiState(
    val isLoading: Boolean = false,
    val foods: FoodResponse? = null,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    val selectedGroupId: Int? = null,
    val selectedFoodItems: Set<FoodResponse.FoodItem> = emptySet(),
    val initialSelectedFoods: List<SelectedFood> = emptyList(),
    private val error: String? = null,
    val addFoodSheetData: AddFoodSheetData? = null
) {
    /**
     * Derived rather than stored, so visibility always matches whether sheet data exists.
     */
    val showAddFoodSheet: Boolean
        get() = addFoodSheetData != null
}
