/*
 * Provides a parameterless callback that performs no work when it is invoked.
 */
package com.cyvafen.tapv2.dialogs

internal object ContentListPreviewEmptyAction : () -> Unit {
    override fun invoke() {}
}
