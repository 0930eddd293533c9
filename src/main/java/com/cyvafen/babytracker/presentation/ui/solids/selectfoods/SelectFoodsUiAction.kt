/*
 * Defines each user event the select-foods screen sends to its view model, with the data that
 * event needs.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import com.cyvafen.model.track.v2.FoodResponse

sealed class SelectFoodsUiAction {
    data class OnSearchQueryChanged(val query: String) : SelectFoodsUiAction()
    data object OnSearchCleared : SelectFoodsUiAction()
    data class OnSearchFocusChanged(val isFocused: Boolean) : SelectFoodsUiAction()
    /**
     * The group id is nullable, so this action may carry no group.
     */
    data class OnGroupSelected(val groupId: Int?) : SelectFoodsUiAction()
    data class OnFoodToggled(val foodItem: FoodResponse.FoodItem) : SelectFoodsUiAction()
    data class OnInitialSelectedFoods(val foods: List<SelectedFood>) : SelectFoodsUiAction()
    data class OnEditFoodClick(val foodItem: FoodResponse.FoodItem) : SelectFoodsUiAction()
    data class OnAddFoodClick(val place: String) : SelectFoodsUiAction()
    data object OnAddFoodSheetDismissed : SelectFoodsUiAction()

    /**
     * Called when the user selects a group for a custom food.
     */
    data class OnCustomFoodGroupSelected(val groupId: Int?) : SelectFoodsUiAction()
    /**
     * Called when the custom food name changes.
     */
    data class OnCustomFoodNameChanged(val name: String) : SelectFoodsUiAction()
    /**
     * Both fields are required here, unlike the nullable group id of the selection actions above.
     */
    data class OnCreateCustomFood(val name: String, val foodGroupId: Int) : SelectFoodsUiAction()
    /**
     * Same fields as creation, plus the id of the existing custom food to change.
     */
    data class OnUpdateCustomFood(
        val customFoodId: Int,
        val name: String,
        val foodGroupId: Int,
    ) : SelectFoodsUiAction()
}
