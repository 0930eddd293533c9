/*
 * Adapts a UiAction sink into a no-argument callback that emits OnBackClick.
 */
package com.cyvafen.articledetail

internal class BackClickAction(private val onUiAction: (UiAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onUiAction(UiAction.OnBackClick)
    }
}
