/*
 * Describes the add-solid-entry form as an immutable snapshot that is replaced by copies, whose
 * defaults give an empty form with no date, foods or reaction.
 */
package com.cyvafen.babytracker.presentation.ui.solids.addEntry

import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.babytracker.utils.enums.FoodReaction

import java.util.Calendar

public data class UiState(
    public val isLoading: Boolean = false,
    public val entryId: Int? = null,
    public val babyBirthday: Calendar = Calendar.getInstance(),
    public val selectedDate: Calendar? = null,
    public val selectedFoods: List<SelectedFood> = emptyList(),
    public val foodReaction: FoodReaction? = null,
    public val allergic: Boolean = false,
    public val notes: String = "",
) {
    /**
     * Computed on each read, so it always matches the fields: for example, a set date with no
     * foods gives false, and adding one food gives true.
     */
    public val enableButton: Boolean
        get() = selectedDate != null && selectedFoods.isNotEmpty()
}
