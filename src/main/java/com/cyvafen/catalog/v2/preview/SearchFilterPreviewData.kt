package com.cyvafen.catalog.v2.preview

import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.state.UiState
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.common.ActivityContentType
import com.cyvafen.model.common.CyvafenArea

/**
 * Preview state for the search-and-filter screen. The age filters run from 0 to 33 months in
 * three-month steps, with ids 1 to 11. isLoading is false, so the preview shows the idle state.
 */
internal val searchFilterPreviewData = UiState(
    ageFilters = listOf(
        SearchQuery.AgeFilter(
            AgeRange(
                id = 1,
                label = "0-3 months",
                coverageStart = 0,
                coverageEnd = 3,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 2,
                label = "4-6 months",
                coverageStart = 4,
                coverageEnd = 6,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 3,
                label = "7-9 months",
                coverageStart = 7,
                coverageEnd = 9,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 4,
                label = "10-12 months",
                coverageStart = 10,
                coverageEnd = 12,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 5,
                label = "13-15 months",
                coverageStart = 13,
                coverageEnd = 15,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 6,
                label = "16-18 months",
                coverageStart = 16,
                coverageEnd = 18,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 7,
                label = "19-21 months",
                coverageStart = 19,
                coverageEnd = 21,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 8,
                label = "22-24 months",
                coverageStart = 22,
                coverageEnd = 24,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 9,
                label = "25-27 months",
                coverageStart = 25,
                coverageEnd = 27,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 10,
                label = "28-30 months",
                coverageStart = 28,
                coverageEnd = 30,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 11,
                label = "31-33 months",
                coverageStart = 31,
                coverageEnd = 33,
            )
        )
    ),
    contentTypeFilters = ActivityContentType.entries.map {
        // One content-type filter per ActivityContentType entry, in declaration order. A new enum
        // entry shows up here with no change to this file.
        SearchQuery.ContentTypeFilter(contentType = it)
    },
    areaFilters = CyvafenArea.entries.filter {
        // Every CyvafenArea becomes a filter except PARENTING, UNKNOWN and PRENATAL.
        it != CyvafenArea.PARENTING &&
        it != CyvafenArea.UNKNOWN &&
        it != CyvafenArea.PRENATAL }.map {
        SearchQuery.AreaFilter(area = it)
    },
    isLoading = false,
)
