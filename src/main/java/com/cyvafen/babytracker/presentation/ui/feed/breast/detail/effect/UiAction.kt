/*
 * Closed set of actions for the breast-feed detail screen: fetching, clearing and deleting an
 * entry.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect

sealed class UiAction {
    /**
     * Carries the entry id and the unit-system flag together in one action.
     */
    data class OnFetchDetail(
        val entryId: Int,
        val isMetricSystem: Boolean,
    ) : UiAction()

    data object OnClearDetailData : UiAction()
    data object OnDeleteEntryClick : UiAction()
}
