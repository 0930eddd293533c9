/*
 * Wraps a no-argument callback as a function object and forwards each call to it.
 */
package com.cyvafen.menu.settings

class RestrictClickAction(private val onRestrictClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onRestrictClicked()
}
