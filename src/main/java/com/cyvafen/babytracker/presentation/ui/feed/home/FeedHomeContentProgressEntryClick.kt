/*
 * Each invocation of this no-argument callback forwards OnProgressEntryClick to the action handler
 * given at construction.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentProgressEntryClick(
    private val onUiAction: (UiAction) -> Unit,
) : () -> Unit {
    override fun invoke() =
        onUiAction(UiAction.OnProgressEntryClick)
}
