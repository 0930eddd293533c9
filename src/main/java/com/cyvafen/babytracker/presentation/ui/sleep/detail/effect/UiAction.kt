/*
 * Sleep detail screen actions: fetch an entry by its id, clear shown data, delete it.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail.effect

sealed class UiAction {
    data class OnFetchDetail(val entryId: Int) : UiAction()
    data object OnClearDetailData : UiAction()
    data object OnDeleteEntryClick : UiAction()
}
