/*
 * Models the events for the add-solid-entry form as a sealed hierarchy, so a when over UiAction
 * can cover every case without an else branch. Each data class carries only the payload its event
 * needs.
 */
package com.cyvafen.babytracker.presentation.ui.solids.addEntry

import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.babytracker.utils.enums.FoodReaction

import java.util.Calendar

public sealed class UiAction {
    public data class OnDateChange(
        public val date: Calendar,
    ) : UiAction()

    /**
     * Has no payload, so it is a data object: every use is the same instance, and it prints by its
     * name.
     */
    public data object OnSaveClick : UiAction()

    /**
     * Delivers the whole selected list in one event rather than one food at a time.
     */
    public data class OnFoodsReceived(
        public val foods: List<SelectedFood>,
    ) : UiAction()

    public data class OnDeleteFruit(
        public val food: SelectedFood,
    ) : UiAction()

    public data class OnFoodReactionClick(
        public val foodReaction: FoodReaction,
    ) : UiAction()

    public data class OnSelectAllergicClick(
        public val allergic: Boolean,
    ) : UiAction()

    public data class OnEntryNotes(
        public val notes: String,
    ) : UiAction()

    public data class OnLoadEntryForEdit(
        public val entryDetail: SolidEntryDetail,
    ) : UiAction()
}
