/*
 * Wraps a no-argument callback as a function object and passes every invocation through to it.
 */
package com.cyvafen.menu.settings

class ReferClickAction(private val onReferClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onReferClicked()
}
