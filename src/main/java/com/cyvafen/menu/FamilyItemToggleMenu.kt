/*
 * Callback that flips the menu's open state. Before flipping, it restores a blank edited family
 * name from the original name.
 */
package com.cyvafen.menu

import androidx.compose.runtime.MutableState

internal class FamilyItemToggleMenu(
    private val onMenuOpenChange: (Boolean) -> Unit,
    private val isMenuOpen: Boolean,
    private val editableFamilyNameDelegate: MutableState<String>,
    private val originalFamilyNameDelegate: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // A blank edited name falls back to the original one
        if (editableFamilyNameDelegate.value.isBlank()) {
            editableFamilyNameDelegate.value = originalFamilyNameDelegate.value
        }
        // isMenuOpen is the value captured when this instance was built, so true sends false and
        // false sends true.
        onMenuOpenChange(!isMenuOpen)
    }
}
