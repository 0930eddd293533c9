/*
 * Closed set of two user actions, back and retry, for exhaustive matching.
 */
package com.cyvafen.babytracker.presentation.ui.report.state

sealed interface UiAction {
    data object OnBackClick : UiAction
    data object OnRetryClick : UiAction
}
