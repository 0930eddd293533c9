/*
 * Wraps a no-argument callback as a function object and passes every invocation through to it.
 */
package com.cyvafen.menu.settings

class DeleteClickAction(private val onDeleteClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onDeleteClicked()
}
