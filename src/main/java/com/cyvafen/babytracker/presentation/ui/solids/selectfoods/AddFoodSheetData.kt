package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import com.cyvafen.model.track.v2.FoodResponse

/**
 * Unified data class to handle both Add and Edit food operations.
 */
data class AddFoodSheetData(
    val foodItem: FoodResponse.FoodItem? = null,
    val customFoodName: String = "",
    val selectedGroupId: Int? = null,
    val originalGroupId: Int? = null,
) {
    val isEditMode: Boolean
        get() = foodItem != null

    /**
     * Add mode always counts as changed; edit mode compares name and group against the stored
     * item.
     */
    val hasChanges: Boolean
        get() = foodItem == null || customFoodName != foodItem.name || selectedGroupId != originalGroupId
}
