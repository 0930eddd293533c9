/*
 * No-argument callback sending UiAction.OpenBottomSheet with the flag true to onUiAction.
 */
package com.cyvafen.menu.myFamily

internal class MyFamilyScreenContentOpenBottomSheet(
    private val onUiAction: (UiAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUiAction(UiAction.OpenBottomSheet(true))
    }
}
