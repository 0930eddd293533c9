/*
 * Wraps a family index in an OnDeleteFamily action and sends it to the handler.
 */
package com.cyvafen.menu.myFamily

class DeleteFamilyAction(private val onUiAction: (UiAction) -> Unit): (Int) -> Unit{
    override fun invoke(index: Int) {
        onUiAction(UiAction.OnDeleteFamily(index))
    }
}
