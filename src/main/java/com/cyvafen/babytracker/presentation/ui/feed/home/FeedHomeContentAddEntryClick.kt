/*
 * Adapts a no-argument click into two steps run in order: an entry event is logged, then
 * OnAddEntryClick goes to the handler.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentAddEntryClick(
    private val eventLogger: IEventLogger?,
    private val onUiAction: (UiAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        logBabyTrackerEntryEvent(eventLogger)
        onUiAction(UiAction.OnAddEntryClick)
    }
}
