/*
 * Sealed set of user actions; card clicks and add-tracker actions carry an Int type id, the rest
 * are singletons.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.effect

sealed class UiAction {
    data class OnCardClick(val typeId: Int): UiAction()
    data class OnAddTracker(val typeId: Int): UiAction()
    data object OnUpdateData: UiAction()
    data object GoToReminder: UiAction()
    data object OnValidateTimers: UiAction()
}
