/*
 * Accepts any UiAction and ignores it, for callers that need a handler.
 */
package com.cyvafen.menu.myFamily

object NoOpUiActionHandler : (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
    }
}
