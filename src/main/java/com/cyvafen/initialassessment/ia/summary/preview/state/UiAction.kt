/*
 * User inputs from the preview screen: close, share report, retry.
 */
package com.cyvafen.initialassessment.ia.summary.preview.state

sealed interface UiAction {
    data object OnCloseClick : UiAction
    data object OnShareReportClick : UiAction
    data object OnRetryClick : UiAction
}
