/*
 * Turns a tapped entry's index and feed type into one OnEntryDetailClick action passed to the
 * screen's action handler.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.FeedType

internal class FeedHomeContentEntryDetailClick(private val onUiAction: (UiAction) -> Unit) : (Int, FeedType) -> Unit {
    override fun invoke(index: Int, type: FeedType) =
        onUiAction(UiAction.OnEntryDetailClick(index, type))
}
