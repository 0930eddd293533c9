/*
 * User actions the reminder screens send to their handler. Save and update carry a reminderIdList
 * set with an hour and minute; update and the switch toggle also name the reminder and its
 * category with an enable flag.
 */
package com.cyvafen.reminders.reminderv2.effect

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.reminder.Reminder

sealed class UiAction {
    object OnCollapse : UiAction()
    object OnBack : UiAction()
    object OnShowAddReminderViewClick : UiAction()
    data class OnReminderClick(val reminder: Reminder, val categoryId: Int) : UiAction()
    data class OnUpdateReminderSwitch(
        val enable: Boolean,
        val reminderId: Int,
        val categoryId: Int,
    ) : UiAction()
    data class OnUpdateReminderClick(
        val enable: Boolean,
        val reminderId: Int,
        val categoryId: Int,
        val reminderIdList: Set<Int>,
        val hourOfDay: Int,
        val minute: Int,
    ) : UiAction()
    data class OnSaveReminderClick(
        val category: Int,
        val reminderIdList: Set<Int>,
        val hourOfDay: Int,
        val minute: Int,
        val source: Source,
    ) : UiAction()
    /**
     * Delete takes the category id first and the reminder id second.
     */
    data class OnDeleteReminderClick(val categoryId: Int, val reminderId: Int) : UiAction()
}
