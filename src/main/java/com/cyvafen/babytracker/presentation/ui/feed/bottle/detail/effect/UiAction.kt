/*
 * Sealed actions for the detail screen: fetch an entry by id with a unit flag, delete it, or clear
 * the detail.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect

sealed class UiAction {
    data class OnFetchDetail(
        val entryId: Int,
        val isMetricSystem: Boolean
    ) : UiAction()
    data object OnDeleteEntryClick: UiAction()
    data object OnClearDetailData: UiAction()
}
