/*
 * Forwards the boolean from a view toggle as OnToggleViewClick, passing it through as received.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentToggleView(private val onUiAction: (UiAction) -> Unit) : (Boolean) -> Unit {
    override fun invoke(listType: Boolean) =
        onUiAction(UiAction.OnToggleViewClick(listType))
}
