/*
 * User actions the loader screen passes to LoaderViewModel.dispatchUiAction.
 */
package com.cyvafen.initialassessment.ia.loader

sealed interface UiAction {
    data object NavigateToSummaryReport : UiAction
}
