/*
 * Wraps a no-argument callback as a function object and forwards each call to it.
 */
package com.cyvafen.menu.settings

class LogoutClickAction(private val onLogoutClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onLogoutClicked()
}
