/*
 * Closed set of user actions: cancel, retry loading the detail, and pick an activity by id.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity

sealed interface UiAction {
    object OnCancelClick : UiAction
    object OnRetryLoadDetail : UiAction
    data class OnChangeActivityClick(val activityId: Int) : UiAction
}
