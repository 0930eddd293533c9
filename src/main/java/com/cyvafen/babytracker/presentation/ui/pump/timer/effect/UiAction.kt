/*
 * Defines the user intents for the pump timer screen: toggling either side's timer, choosing the
 * default unit system, editing the unit, amounts and notes, saving, re-observing and restarting.
 */
package com.cyvafen.babytracker.presentation.ui.pump.timer.effect

sealed class UiAction {
    data object OnLeftTimerToggle : UiAction()
    data object OnRightTimerToggle : UiAction()
    data class OnDefaultSelection(val isMetricSystem: Boolean) : UiAction()
    data class UpdateFeedUnit(val unit: String) : UiAction()
    data class UpdateAmountLeft(val amount: String) : UiAction()
    data class UpdateAmountRight(val amount: String) : UiAction()
    data class UpdateNotes(val notes: String) : UiAction()
    data object OnSaveClick : UiAction()
    data object OnReObserve : UiAction()
    data object OnRestart : UiAction()
}
