/*
 * String callback that ignores the given text and does nothing.
 */
package com.cyvafen.menu

internal object FamilyNameTextChanged : Function1<String, Unit> {
    override fun invoke(text: String) = Unit
}
