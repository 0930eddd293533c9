/*
 * User actions the breast-feed timer screen sends: side and notes edits, timer toggles and
 * restart, save, cleanup and re-observing.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect

sealed class UiAction {
    data class OnUpdateLastBreastFeed(val side: String) : UiAction()
    data class OnUpdateNotes(val notes: String) : UiAction()
    data object OnReObserve : UiAction()
    data object OnLeftTimerToggle : UiAction()
    data object OnRightTimerToggle : UiAction()
    data object OnRestartTimer : UiAction()
    data object OnSaveClick : UiAction()
    data object OnCleanData : UiAction()
}
