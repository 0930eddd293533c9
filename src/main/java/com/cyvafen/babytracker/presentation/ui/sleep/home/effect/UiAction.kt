package com.cyvafen.babytracker.presentation.ui.sleep.home.effect

/**
 * This class represents all the user actions that can happen within the context of the sleep home screen.
 * These actions are dispatched by the user interface i.e. they are triggered by the user and passed to the viewmodel.
 */
sealed class UiAction {
    /**
     * Data objects are singletons, so repeated clicks dispatch equal values; unlike Effect,
     * actions carry no random id to tell two instances apart.
     */
    data object OnInfographicClick : UiAction()

    data object OnAddEntryClick : UiAction()

    data object OnValidateTimers : UiAction()

    data object OnDataChanged : UiAction()

    data class OnReportMenuClick(val numberOfDays : Int) : UiAction()

    data class OnIntervalChanged(val isWeeklyView: Boolean) : UiAction()

    data object OnProgressEntryClick : UiAction()

    data class OnUpdateEntryInProgress(val isInProgress: Boolean) : UiAction()

    data class OnEntryDetailClick(val entryId: Int) : UiAction()

    data class OnNavigateDates(val isNext: Boolean) : UiAction()
}
