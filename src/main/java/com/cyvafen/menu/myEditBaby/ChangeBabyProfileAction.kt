/*
 * Turns a no-argument click into the OnChangeBabyProfile action for the receiver.
 */
package com.cyvafen.menu.myEditBaby

class ChangeBabyProfileAction(
    private val uiAction: (UiAction) -> Unit
): ()-> Unit {
    override fun invoke() = uiAction(UiAction.OnChangeBabyProfile)

}
