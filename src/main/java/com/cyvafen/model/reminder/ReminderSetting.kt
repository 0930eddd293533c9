/*
 * Mutable day entry with a numeric id that, unlike ReminderDay, starts unselected.
 */
package com.cyvafen.model.reminder

data class ReminderSetting(
    var dayId: Int,
    var weekDay: String = "",
    var isSelected: Boolean = false,
)
