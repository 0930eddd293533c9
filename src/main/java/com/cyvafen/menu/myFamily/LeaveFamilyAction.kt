/*
 * Sends an id and an index to the handler as one onLeaveFamily action.
 */
package com.cyvafen.menu.myFamily

class LeaveFamilyAction(private val onUiAction: (UiAction) -> Unit): (Int, Int) -> Unit{
    override fun invoke(id: Int, index: Int) {
        onUiAction(UiAction.onLeaveFamily(id, index))
    }
}
