package com.cyvafen.babytracker.trackerhome

import com.cyvafen.model.track.TrackResponse

/**
 * Data class to hold [historicalList] and the current paging metadata
 */
data class HistoricalUiModel(
    var historicalList: Map<String, List<TrackResponse>> = emptyMap(),
    var currentPage: Int = 1,
    var totalPages: Int = 1,
    var categoryId: Int = 0,
    var pageIsCurrentlyLoading: Boolean = false,
)
