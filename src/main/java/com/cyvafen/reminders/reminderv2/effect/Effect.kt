/*
 * One-off screen events: show or dismiss the add-reminder sheet, go back, or open a category's
 * reminder for editing.
 */
package com.cyvafen.reminders.reminderv2.effect

import com.cyvafen.model.reminder.Reminder

sealed class Effect {
    object Undefined : Effect()
    object ShowAddReminderModal : Effect()
    object DismissAddReminderModal : Effect()
    object OnBackPressed : Effect()
    data class ShowEditReminder(val reminder: Reminder, val categoryId: Int) : Effect()
}
