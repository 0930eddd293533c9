/*
 * Actions sent to the growth detail logic: fetch, delete or clear an entry.
 */
package com.cyvafen.babytracker.presentation.ui.growth.effect

sealed class UiAction {
    data class OnFetchDetail(val entryId: Int, val isMetricSystem: Boolean) : UiAction()
    data object OnDeleteEntryClick : UiAction()
    data object OnClearDetailData : UiAction()
}
