/*
 * Wraps a no-argument callback as a function object and forwards each call to it.
 */
package com.cyvafen.menu.settings

class TermsClickAction(private val onTermsClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onTermsClicked()
}
