/*
 * Binds the flag to false, so each click sends OnOffsetDateClick(false) to the screen's action
 * handler.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentOffsetDateFalseClick(private val onUiAction: (UiAction) -> Unit) : () -> Unit {
    override fun invoke() =
        onUiAction(UiAction.OnOffsetDateClick(false))
}
