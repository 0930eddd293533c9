/*
 * Stands in for a plain no-argument click lambda, sending OnInfographicClick to the screen's
 * action handler each time.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentInfographicClick(
    private val onUiAction: (UiAction) -> Unit,
) : () -> Unit {
    override fun invoke() =
        onUiAction(UiAction.OnInfographicClick)
}
