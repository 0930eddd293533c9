/*
 * Wraps a no-argument callback as a function object and forwards each call to it.
 */
package com.cyvafen.menu.settings

class PolicyClickAction(private val onPolicyClick: () -> Unit) : () -> Unit {
    override fun invoke() = onPolicyClick()
}
