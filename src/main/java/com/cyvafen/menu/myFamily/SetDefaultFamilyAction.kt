/*
 * Reports a family index to the handler as OnSetDefaultFamily.
 */
package com.cyvafen.menu.myFamily

class SetDefaultFamilyAction(private val onUiAction: (UiAction) -> Unit): (Int) -> Unit{
    override fun invoke(index: Int) {
        onUiAction(UiAction.OnSetDefaultFamily(index))
    }
}
