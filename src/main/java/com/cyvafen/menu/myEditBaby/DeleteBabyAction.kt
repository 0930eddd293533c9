/*
 * Sends OnDeleteBabyClicked with showDialog set to true on every invocation.
 */
package com.cyvafen.menu.myEditBaby

class DeleteBabyAction(
    private val uiAction: (UiAction) -> Unit
): ()-> Unit {
    override fun invoke() = uiAction(UiAction.OnDeleteBabyClicked(showDialog = true))

}
