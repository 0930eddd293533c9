/*
 * Passes the clicked report menu index, unchanged and unchecked, to the handler as an
 * OnReportMenuClick action.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

internal class FeedHomeContentReportMenuClick(private val onUiAction: (UiAction) -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) =
        onUiAction(UiAction.OnReportMenuClick(index))
}
