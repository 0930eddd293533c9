/*
 * Turns a selected week count into an OnWeeksOfGestationSelected action for the receiver.
 */
package com.cyvafen.menu.myEditBaby

class WeeksOfGestationAction(
    private val uiAction: (UiAction) -> Unit
): (Int)-> Unit {
    override fun invoke(weeks: Int) = uiAction(UiAction.OnWeeksOfGestationSelected(weeks))

}
