/*
 * Lists the actions the growth entry form sends to its model: edits of each measure, the date and
 * the notes, unit system switches, defaults and prefill for a new or edited entry, save, restart
 * and dismissing an error.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry.effect

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import java.util.Calendar

/**
 * Measures arrive as raw Strings, as typed; the unit system as a metric flag.
 */
sealed class UiAction {
    data class OnWeightChange(val weight: String) : UiAction()
    data class OnHeightChange(val height: String) : UiAction()
    data class OnHeadCircumferenceChange(val headCircumference: String) : UiAction()
    data class OnMetricSystemChange(val isMetricSystem: Boolean) : UiAction()
    data class OnUnitSystemChange(val isMetricSystem: Boolean) : UiAction()
    data class OnStartDateChange(val date: Calendar) : UiAction()
    /**
     * Carries the date and the unit system together, so a new entry's defaults arrive in one
     * action.
     */
    data class OnDefaultSelection(val date: Calendar, val isMetricSystem: Boolean) : UiAction()
    data class OnNotesChange(val notes: String) : UiAction()
    data class OnAddDetail(val detail: GrowthDetailDto?, val isMetricSystem: Boolean) : UiAction()
    data class OnSaveClick(val trackId: Int?) : UiAction()
    data object OnRestart : UiAction()
    data object OnErrorDismissed : UiAction()
}
