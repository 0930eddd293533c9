/*
 * Stateless singleton callback whose invocation has no effect at all.
 */
package com.cyvafen.menu.editPregnancy

internal object PreviewCallback3 : () -> Unit {
    override fun invoke() = Unit
}
