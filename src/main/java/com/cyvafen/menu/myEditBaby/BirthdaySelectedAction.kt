/*
 * Turns a picked birthday string into an OnBirthdaySelected action for the receiver.
 */
package com.cyvafen.menu.myEditBaby

class BirthdaySelectedAction(
    private val uiAction: (UiAction) -> Unit
): (String)-> Unit {
    override fun invoke(date: String) = uiAction(UiAction.OnBirthdaySelected(date))

}
