/*
 * Sends a new family name and its index to the handler as OnUpdateFamilyName.
 */
package com.cyvafen.menu.myFamily

class UpdateFamilyNameAction(private val onUiAction: (UiAction) -> Unit): (String, Int) -> Unit{
    override fun invoke(newFamilyName: String, index: Int) {
        onUiAction(UiAction.OnUpdateFamilyName(newFamilyName, index))
    }
}
