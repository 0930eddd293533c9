/*
 * Events the reminder ViewModel posts for its screen to show or act on.
 */
package com.cyvafen.initialassessment.reminder

sealed class UiActionModel {
    data class ShowProgress(val show: Boolean) : UiActionModel()
    object ShowErrorToast : UiActionModel()
    object OpenWhatNowFragment : UiActionModel()
}
