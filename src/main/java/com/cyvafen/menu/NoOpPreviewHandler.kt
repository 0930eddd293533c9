/*
 * Callback with no arguments that does nothing when invoked.
 */
package com.cyvafen.menu

private object NoOpPreviewHandler : () -> Unit {
    override fun invoke() = Unit
}
