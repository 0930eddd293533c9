/*
 * A singleton that accepts a UiAction, discards it, and changes no state.
 */
package com.cyvafen.menu.settings

object SettingsScreenPreviewNoOp19 : (UiAction) -> Unit {
    override fun invoke(it: UiAction) {}
}
