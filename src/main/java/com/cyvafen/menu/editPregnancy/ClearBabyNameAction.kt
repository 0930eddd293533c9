/*
 * Turns each no-argument call into one OnClearBabyName action for uiAction.
 */
package com.cyvafen.menu.editPregnancy

internal class ClearBabyNameAction(private val uiAction: (UiAction) -> Unit) : () -> Unit {
    override fun invoke() = uiAction(UiAction.OnClearBabyName)
}
