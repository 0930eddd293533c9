/*
 * A singleton (Boolean) -> Unit that ignores the checked value, true or false.
 */
package com.cyvafen.menu.settings

object SettingsScreenPreviewNoOp7 : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
