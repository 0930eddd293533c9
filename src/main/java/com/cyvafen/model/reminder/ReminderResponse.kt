/*
 * Groups a category's reminders with its display metadata, and every parameter has a default, such
 * as zero, empty text, empty list or false.
 */
package com.cyvafen.model.reminder

class ReminderResponse(
    val entityId: Int = 0,
    val entityType: String = "",
    val planStatus: String = "",
    val reminderCategoryId: Int = 0,
    val reminderCategoryName: String = "",
    val reminderCategoryPriority: Int = 0,
    val reminderCategoryTitle: String = "",
    val reminderCategoryBody: String = "",
    val reminders: List<Reminder> = listOf(),
    val isExpanded: Boolean? = false,
)
