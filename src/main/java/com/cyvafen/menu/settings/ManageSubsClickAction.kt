/*
 * Wraps a no-argument callback as a function object and passes every invocation through to it.
 */
package com.cyvafen.menu.settings

class ManageSubsClickAction(private val onManageSubsClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onManageSubsClicked()
}
