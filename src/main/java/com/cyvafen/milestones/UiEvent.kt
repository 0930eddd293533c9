/*
 * Lists the events that milestone Compose screens send to their host, and GoPremiumDialog handles
 * only the last two.
 */
package com.cyvafen.milestones

sealed class UiEvent {
    data class OnMilestoneClicked(val milestoneId: Int, val answer: Boolean) : UiEvent()
    object DismissUpdateMilestones: UiEvent()
    object SaveMilestones: UiEvent()
    object OnStartNowClicked : UiEvent()
    object OnDialogDismissed : UiEvent()
}
