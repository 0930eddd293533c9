/*
 * Another shared parameterless callback whose invocation has no effect at all.
 */
package com.cyvafen.tapv2.dialogs

internal object ContentPreviewEmptyAction : () -> Unit {
    override fun invoke() {}
}
