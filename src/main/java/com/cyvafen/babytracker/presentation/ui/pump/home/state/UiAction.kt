/*
 * Sealed hierarchy of screen actions. Each subtype is either a payload-free data object or a data
 * class carrying one value, so a when over UiAction can cover every case without an else branch.
 */
package com.cyvafen.babytracker.presentation.ui.pump.home.state

sealed class UiAction {
    data object OnValidateTimers: UiAction()
    data object OnAddEntryClick: UiAction()
    data class OnEntryDetailClick(val entryId: Int): UiAction()
    data class OnChangeUnitSystem(val isMetricSystem: Boolean): UiAction()
    data class OnReportMenuClick(val numberOfDays: Int): UiAction()
    data object OnDataChanged: UiAction()
    data object OnInfographicClick: UiAction()
    data object OnProgressEntryClick: UiAction()
    data class OnUpdateEntryInProgress(val isInProgress: Boolean): UiAction()
    data object OnGoBack: UiAction()
    data class OnOffsetDateClick(val requestedPreviousDate: Boolean): UiAction()
    data class OnToggleViewClick(val isWeeklyView: Boolean): UiAction()
}
