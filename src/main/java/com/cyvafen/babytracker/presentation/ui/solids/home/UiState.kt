/*
 * Screen state for the solid-foods home: loading flags, entries grouped by date, paging position
 * and which sheet or dialog shows, plus derived paging and sheet flags.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home

import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.model.track.v2.SolidEntriesResponse
import java.time.LocalDate

data class UiState(
    val isLoading: Boolean = false,
    val isFetching: Boolean = false,
    val hasEntries: Boolean = false,
    val timeLineEntries: Map<LocalDate, List<SolidEntriesResponse.Entry>> = emptyMap(),
    val currentPage: Int = 0,
    private val totalPages: Int = 0,
    val language: String = "en",
    val showEntryDetailBottomSheet: Boolean = false,
    val showDeleteEntryDialog: Boolean = false,
    val entryDetail: SolidEntryDetail? = null,
    val triedFoodsSheetData: TriedFoodsSheetData? = null,
) {
    /**
     * A totalPages of 0, the default, always allows loading; otherwise loading stops once
     * currentPage reaches totalPages, so page 3 of 3 gives false.
     */
    val canLoadMore: Boolean
        get() = totalPages.let { it == 0 || currentPage < totalPages }

    val showTriedFoodsSheet: Boolean
        get() = triedFoodsSheetData != null
}
