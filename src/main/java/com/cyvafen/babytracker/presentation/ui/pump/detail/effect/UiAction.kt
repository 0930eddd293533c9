package com.cyvafen.babytracker.presentation.ui.pump.detail.effect

/**
 * User actions on the detail screen; fetching needs the entry id and the unit system to show it
 * in.
 */
sealed class UiAction {
    // --- Event when clicking on delete ---
    data object OnDeleteEntryClick : UiAction()

    // --- Event that clears the detail data ---
    data object OnClearDetailData : UiAction()

    // --- Event that loads the detail ---
    data class OnFetchDetail(val entryId: Int, val isMetricSystem: Boolean) : UiAction()
}
