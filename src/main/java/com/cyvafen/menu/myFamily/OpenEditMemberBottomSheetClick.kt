/*
 * When called, sends OpenEditMemberBottomSheet with false to the handler.
 */
package com.cyvafen.menu.myFamily

class OpenEditMemberBottomSheetClick(private val onUiAction: (UiAction) -> Unit): () -> Unit{
    override fun invoke() {
        onUiAction(UiAction.OpenEditMemberBottomSheet(false))
    }
}
