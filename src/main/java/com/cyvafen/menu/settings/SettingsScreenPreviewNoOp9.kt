/*
 * A singleton (String) -> Unit that discards any string it is given.
 */
package com.cyvafen.menu.settings

object SettingsScreenPreviewNoOp9 : (String) -> Unit {
    override fun invoke(it: String) {}
}
