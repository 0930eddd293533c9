/*
 * Wraps a no-argument callback as a function object and forwards each call to it.
 */
package com.cyvafen.menu.settings

class AccountDataClickAction(private val onAccountDataClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onAccountDataClicked()
}
