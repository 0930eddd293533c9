/*
 * Mirror of the false variant: each no-argument click sends OnOffsetDateClick(true) to the
 * screen's action handler.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentOffsetDateTrueClick(private val onUiAction: (UiAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onUiAction(UiAction.OnOffsetDateClick(true))
    }
}
