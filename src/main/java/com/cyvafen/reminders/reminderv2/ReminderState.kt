/*
 * Snapshot of the reminder screen: loading flag, selected days and chosen time, which stay null
 * until an alarm is loaded.
 */
package com.cyvafen.reminders.reminderv2

import com.cyvafen.model.reminder.ReminderSetting

data class ReminderState(
    val isLoading: Boolean = true,
    val daySelectedList: List<ReminderSetting> = mutableListOf(),
    val displayedTime: String? = null,
    val hourOfDay: Int? = null,
    val minute: Int? = null
)
