/*
 * Sealed set of user inputs; actions without values are singleton objects, and those that carry a
 * value are data classes.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home

import com.cyvafen.model.track.v2.SolidEntriesResponse

sealed class UiAction {
    data object OnAddEntryClick : UiAction()
    data object OnInfographicClick : UiAction()
    data object OnRefresh : UiAction()
    data object OnLoadNextPage : UiAction()
    data object OnTriedFoodsClick : UiAction()
    data object OnTriedFoodsSheetDismissed : UiAction()
    /**
     * A nullable groupId matches the nullable selectedGroupId in the sheet state.
     */
    data class OnTriedFoodsGroupSelected(val groupId: Int?) : UiAction()
    data class OnTriedFoodsSearchQueryChanged(val query: String) : UiAction()
    data class OnTriedFoodsSearchFocusChanged(val isFocused: Boolean) : UiAction()
    data object OnTriedFoodsSearchCleared : UiAction()
    data object OnReportIconClick : UiAction()
    /**
     * Carries an Int day count, the same type as the numberOfDays in the report effect.
     */
    data class OnReportMenuClick(val numberOfDays: Int) : UiAction()
    /**
     * Passes the full entry object rather than an identifier.
     */
    data class OnEntrySelected(val entry: SolidEntriesResponse.Entry) : UiAction()
}
