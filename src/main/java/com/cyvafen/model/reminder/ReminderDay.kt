/*
 * Pairs a day label with a mutable flag that starts selected.
 */
package com.cyvafen.model.reminder

data class ReminderDay(
    val day: String,
    var isSelected: Boolean = true,
)
