/*
 * Closed set of inputs for the diaper entry form. Most carry one new field value, while others
 * save, set a default date, load an existing timeline entry or restart. Because the class is
 * sealed, a when over it can be exhaustive.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.entry

import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import java.util.Calendar

sealed class UiAction {
    data class UpdateStartDate(val date: Calendar) : UiAction()
    data class UpdateDiaperType(val diaperType: DiaperType) : UiAction()
    data class UpdateNotes(val notes: String) : UiAction()
    data class UpdatePoopColor(val color: PoopColor) : UiAction()
    data class UpdatePoopConsistency(
        val consistency: Consistency
    ) : UiAction()
    data class UpdateRash(val rash: String) : UiAction()
    /**
     * trackId is private, so other code cannot read it back; only the generated equals, hashCode,
     * toString and copy use it.
     */
    data class OnSaveClick(private val trackId: Int?) : UiAction()
    data class OnDefaultSelection(val date: Calendar) : UiAction()
    data class OnFillData(val detail: DiaperTimelineEntry) : UiAction()
    data object OnRestart : UiAction()
}
