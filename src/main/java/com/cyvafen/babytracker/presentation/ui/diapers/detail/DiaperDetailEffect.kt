/*
 * One-shot events the detail sheet's view model emits for its host: edit or delete an entry, or
 * close the sheet.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.detail

import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry

sealed interface DiaperDetailEffect {
    data class OnEdit(private val diaperTimelineEntry: DiaperTimelineEntry) : DiaperDetailEffect
    data class OnDelete(private val diaperTimelineEntry: DiaperTimelineEntry) : DiaperDetailEffect
    data object OnClose : DiaperDetailEffect
}
