package com.cyvafen.reminders.reminderv2.effect

/**
 * State of the reminders home: the categories keyed by their category id.
 */
data class UiState(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val categories: Map<Int, ReminderCategoryState> = emptyMap(),
)
