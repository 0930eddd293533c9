/*
 * Wraps the boolean from a unit system change in OnChangeUnitSystem and passes it straight to the
 * handler.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentUnitSystemChange(private val onUiAction: (UiAction) -> Unit) : (Boolean) -> Unit {
    override fun invoke(unitSystem: Boolean) {
        onUiAction(UiAction.OnChangeUnitSystem(unitSystem))
    }
}
