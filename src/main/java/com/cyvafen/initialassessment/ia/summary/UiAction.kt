/*
 * Click events from the summary screen, handled by dispatchUiAction.
 */
package com.cyvafen.initialassessment.ia.summary

sealed interface UiAction {
    data object OnCloseClicked : UiAction
    data object OnViewReportClicked : UiAction
    data object OnRetryClicked : UiAction
}
