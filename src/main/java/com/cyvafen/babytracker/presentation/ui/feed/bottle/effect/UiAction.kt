/*
 * Sealed actions for the bottle-feed entry form, covering save, restart, default selection,
 * per-field edits, and loading an existing detail with a unit flag.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.effect

import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import java.util.Calendar

sealed class UiAction {
    /**
     * trackId defaults to null, so this action can be sent without an id.
     */
    data class OnSaveClick(val trackId: Int? = null) : UiAction()

    data object OnRestart : UiAction()

    /**
     * Unlike the other properties, isMetricSystem is a var, so reassigning it changes this
     * action's equals and hashCode.
     */
    data class OnDefaultSelection(
        val date: Calendar,
        var isMetricSystem: Boolean
    ) : UiAction()

    data class OnTypeSelected(val selectedTypes: List<String>) : UiAction()
    data class OnAmountChange(val newAmount: String) : UiAction()
    data class OnDurationChange(val newDuration: Long) : UiAction()
    data class OnUnitChange(val newUnit: String) : UiAction()
    data class OnMetricSystemChange(val isMetricSystem: Boolean) : UiAction()
    data class OnNotesChange(val newNotes: String) : UiAction()
    data class OnStartDateChange(val newDate: Calendar?) : UiAction()
    data class OnEndDateChange(val newDate: Calendar?) : UiAction()

    data class OnAddDetail(
        val detail: BottleFeedDetailDto,
        val isMetricSystem: Boolean
    ) : UiAction()
}
