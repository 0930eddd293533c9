/*
 * Wraps a reminder-click callback as a function object that forwards every call.
 */
package com.cyvafen.menu.myEditBaby

class ReminderClickAction(
    private val onReminderClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReminderClick()
    }
}
