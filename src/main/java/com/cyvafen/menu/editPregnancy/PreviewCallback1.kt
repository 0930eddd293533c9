package com.cyvafen.menu.editPregnancy

/** Preview-only no-op callback. */
internal object PreviewCallback1 : () -> Unit {
    /**
     * Returns Unit immediately with no side effects, so repeated calls do nothing.
     */
    override fun invoke() = Unit
}
