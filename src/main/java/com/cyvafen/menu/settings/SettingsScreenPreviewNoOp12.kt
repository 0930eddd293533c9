/*
 * A stateless singleton no-argument function whose invoke has no effect at all.
 */
package com.cyvafen.menu.settings

object SettingsScreenPreviewNoOp12 : () -> Unit {
    override fun invoke() {}
}
