/*
 * Turns each no-argument call into an OnChangeBabyProfile action for uiAction.
 */
package com.cyvafen.menu.editPregnancy

internal class ChangeBabyProfileClickAction(private val uiAction: (UiAction) -> Unit) : () -> Unit {
    override fun invoke() = uiAction(UiAction.OnChangeBabyProfile)
}
