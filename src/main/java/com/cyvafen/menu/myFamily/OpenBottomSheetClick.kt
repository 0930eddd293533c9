/*
 * When called, sends OpenBottomSheet with false to the handler.
 */
package com.cyvafen.menu.myFamily

class OpenBottomSheetClick(private val onUiAction: (UiAction) -> Unit): () -> Unit{
    override fun invoke() {
        onUiAction(UiAction.OpenBottomSheet(false))
    }
}
