/*
 * Adapts the handler into a feed-type callback: the selected tab's FeedType is wrapped in
 * OnTabSelected and forwarded unchanged.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.FeedType

internal class FeedHomeContentTabSelected(
    private val onUiAction: (UiAction) -> Unit
) : (FeedType) -> Unit {
    override fun invoke(tab: FeedType) =
        onUiAction(UiAction.OnTabSelected(tab))
}
