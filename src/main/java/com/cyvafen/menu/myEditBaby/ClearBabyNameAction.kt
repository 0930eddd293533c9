/*
 * Turns a no-argument click into the OnClearBabyName action for the receiver.
 */
package com.cyvafen.menu.myEditBaby

class ClearBabyNameAction(
    private val uiAction: (UiAction) -> Unit
): ()-> Unit {
    override fun invoke() = uiAction(UiAction.OnClearBabyName)

}
