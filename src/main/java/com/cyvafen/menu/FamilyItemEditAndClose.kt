/*
 * Callback that turns editing on first, then closes the menu by passing false.
 */
package com.cyvafen.menu

internal class FamilyItemEditAndClose(
    private val onEditingChange: (Boolean) -> Unit,
    private val onMenuOpenChange: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onEditingChange(true)
        onMenuOpenChange(false)
    }
}
