/*
 * Adapts a date-string callback into an OnBirthdaySelected action sent to uiAction.
 */
package com.cyvafen.menu.editPregnancy

internal class BirthdaySelectedCallback(
    private val uiAction: (UiAction) -> Unit
) : (String) -> Unit {
    override fun invoke(date: String) = uiAction(UiAction.OnBirthdaySelected(date))
}
