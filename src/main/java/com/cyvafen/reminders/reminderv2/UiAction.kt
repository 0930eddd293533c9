/*
 * Screen events: collapsing, or a reminder click that carries reminder ids and the chosen time.
 */
package com.cyvafen.reminders.reminderv2

sealed class UiAction {
    object OnCollapse: UiAction()
    data class OnReminderClick(
        val reminderIdList: List<Int>,
        val hourOfDay: Int,
        val minute: Int
    ): UiAction()
}
