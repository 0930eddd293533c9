/*
 * Actions that the manual pump screen can send, kept in one sealed class. The fill actions carry a
 * PumpDetailDto or a default Calendar, plus the unit-system flag. The update actions pass field
 * text as raw strings, with no parsing.
 */
package com.cyvafen.babytracker.presentation.ui.pump.manual.effect

import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import java.util.Calendar

sealed class UiAction {
    data class OnFillData(val detail: PumpDetailDto, val isMetricSystem: Boolean) : UiAction()
    data class OnDefaultSelection(val date: Calendar, val isMetricSystem: Boolean) : UiAction()
    data object OnRestart : UiAction()
    data class UpdateDurationLeft(val duration: String) : UiAction()
    data class UpdateDurationRight(val duration: String) : UiAction()
    data class UpdateFeedUnit(val unit: String) : UiAction()
    data class UpdateAmountRight(val amount: String) : UiAction()
    data class UpdateAmountLeft(val amount: String) : UiAction()
    data class UpdateNotes(val notes: String) : UiAction()
    data class UpdateStartDate(val date: Calendar) : UiAction()
    /**
     * The trackId can be null, and it is passed through as given.
     */
    data class OnSaveClick(val trackId: Int?) : UiAction()
}
