/*
 * Reports a chosen family index to the handler as OnSelectedFamily.
 */
package com.cyvafen.menu.myFamily

class SelectFamilyAction(private val onUiAction: (UiAction) -> Unit): (Int) -> Unit{
    override fun invoke(index: Int) {
        onUiAction(UiAction.OnSelectedFamily(index))
    }
}
