/*
 * Provides a second shared parameterless callback that does nothing when invoked.
 */
package com.cyvafen.tapv2.dialogs

internal object AddBabyButtonInnerEmptyAction : () -> Unit {
    override fun invoke() {}
}
