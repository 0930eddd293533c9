/*
 * Sends OnDeleteBabyClicked with showDialog set to true on every call.
 */
package com.cyvafen.menu.editPregnancy

internal class DeleteBabyClickAction(private val uiAction: (UiAction) -> Unit) : () -> Unit {
    override fun invoke() = uiAction(UiAction.OnDeleteBabyClicked(true))
}
