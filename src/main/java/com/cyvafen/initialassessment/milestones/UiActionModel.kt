/*
 * Closed set of UI actions: parameterless objects, plus data classes that each carry a single
 * Boolean to show or hide a snackbar or saving indicator.
 */
package com.cyvafen.initialassessment.milestones

sealed class UiActionModel {
    object LeaveFlow : UiActionModel()
    object NextSkill : UiActionModel()
    object GoBackProgressFlow : UiActionModel()
    data class ShowErrorSnackbar(val show: Boolean) : UiActionModel()
    data class ShowNoNetSnackbar(val show: Boolean) : UiActionModel()
    data class SavingIndicator(val active: Boolean) : UiActionModel()
    data class SavingForLaterIndicator(val active: Boolean) : UiActionModel()
    object OpenReminderFlow : UiActionModel()

}
