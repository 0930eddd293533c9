/*
 * Forwards each checked state, true or false, unchanged to the wrapped switch callback.
 */
package com.cyvafen.menu.settings

class ShareDataSwitchAction(
    private val onShareDataSwitchChecked: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onShareDataSwitchChecked(checked)
}
