/*
 * Per-category entry of UiState.categories: its reminders, loading, enabled and expanded flags,
 * plus the ids and priority it carries.
 */
package com.cyvafen.reminders.reminderv2.effect

import com.cyvafen.model.reminder.Reminder

data class ReminderCategoryState(
    val isLoading: Boolean = false,
    val reminders: List<Reminder> = emptyList(),
    val isEnabled: Boolean = false,
    val isExpanded: Boolean = false,
    val entityId: Int = 0,
    val reminderCategoryId: Int = 0,
    val reminderCategoryPriority: Int = 0,
)
