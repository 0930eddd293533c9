/*
 * Actions the diaper home screen receives from user input. Object cases carry no data. Class cases
 * carry the chosen view mode, a date-direction flag, the tapped timeline entry or a report's day
 * count.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.home.state

import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry

internal sealed interface UiAction {
    data object OnGoBack : UiAction
    data object OnAddEntryBottomSheet : UiAction
    data class OnToggleViewClick(val isWeeklyView: Boolean) : UiAction
    data class OnOffsetDateClick(val requestedPreviousDate: Boolean) : UiAction
    data class OnTimeLineItemClick(val diaperTimelineEntry: DiaperTimelineEntry) : UiAction
    data object OnInfographicClick : UiAction
    data class OnReportMenuClick(val numberOfDays: Int) : UiAction
}
