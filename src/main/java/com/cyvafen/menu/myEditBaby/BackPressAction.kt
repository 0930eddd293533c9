/*
 * Wraps a back-press callback as a function object that forwards every call.
 */
package com.cyvafen.menu.myEditBaby

class BackPressAction(
    private val onBackPress: () -> Unit
): ()-> Unit {
    override fun invoke() {
        onBackPress()
    }

}
