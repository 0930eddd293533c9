/*
 * Singleton callback with an empty body, so invoking it does nothing.
 */
package com.cyvafen.menu.editPregnancy

/** No-op switch-baby-profile callback. */
internal object SwitchBabyProfileNoOp : () -> Unit {
    override fun invoke() = Unit
}
