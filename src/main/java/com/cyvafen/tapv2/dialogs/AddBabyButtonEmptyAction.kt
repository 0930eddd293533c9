/*
 * Provides a shared callback that does nothing when it is invoked.
 */
package com.cyvafen.tapv2.dialogs

internal object AddBabyButtonEmptyAction : () -> Unit {
    override fun invoke() {}
}
