/*
 * Shared singleton callback that ignores every call and returns Unit.
 */
package com.cyvafen.menu.editPregnancy

internal object PreviewCallback2 : () -> Unit {
    override fun invoke() = Unit
}
