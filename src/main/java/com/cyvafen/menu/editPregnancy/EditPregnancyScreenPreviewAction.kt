package com.cyvafen.menu.editPregnancy

/** Preview-only no-op action handler. */
internal object EditPregnancyScreenPreviewAction : (UiAction) -> Unit {
    /**
     * Every action is dropped; nothing is dispatched or stored.
     */
    override fun invoke(action: UiAction) = Unit
}
