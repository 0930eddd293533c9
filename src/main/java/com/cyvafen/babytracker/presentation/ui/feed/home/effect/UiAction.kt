/*
 * A closed set of actions. Payload-free cases are data objects, and cases with a payload are data
 * classes compared by their field values.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home.effect

import com.cyvafen.utilitiesandroid.babytracker.FeedType

/**
 * Unlike the effect types, these carry no random id, so two actions with the same payload compare
 * equal and hash alike.
 */
sealed class UiAction {
    data object OnFirstFetch : UiAction()
    data class OnTabSelected(val tab: FeedType) : UiAction()
    data class OnUpdateEntryInProgress(val isInProgress: Boolean) : UiAction()
    data object OnInfographicClick : UiAction()
    data object OnAddEntryClick : UiAction()
    data object OnProgressEntryClick : UiAction()
    data class OnChangeUnitSystem(val isMetric: Boolean) : UiAction()
    data class OnReportMenuClick(val numberOfDays: Int) : UiAction()
    data class OnToggleViewClick(val isWeeklyView: Boolean) : UiAction()
    data class OnOffsetDateClick(val requestedPreviousDate: Boolean) : UiAction()
    data class DeeplinkTabSelected(val deeplinkTabId: Int) : UiAction()
    data object OnDataChanged : UiAction()
    data class OnEntryDetailClick(val entryId: Int, val feedType: FeedType) : UiAction()

    data object OnValidateTimers: UiAction()
}
