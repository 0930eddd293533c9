/*
 * User actions from the diaper detail sheet, passed to dispatchUiAction; edit and delete carry the
 * timeline entry they concern.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.detail

import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry

sealed class UiActionDiaperDetail {
    data class OnEditButtonClick(val diaperTimelineEntry: DiaperTimelineEntry) :
        UiActionDiaperDetail()

    data class OnDeleteButtonClick(val diaperTimelineEntry: DiaperTimelineEntry) :
        UiActionDiaperDetail()

    data object OnClose : UiActionDiaperDetail()
}
