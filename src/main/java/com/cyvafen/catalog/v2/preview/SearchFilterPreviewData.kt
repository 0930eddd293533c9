/*
 * Builds a fixed search-and-filter UiState for previews without any network or storage lookup. Age
 * filters are written out by hand. Content-type and area filters are derived from enum entries, so
 * they follow those enums when entries change. All three lists hold SearchQuery filter wrappers,
 * and isLoading is false.
 */
package com.cyvafen.catalog.v2.preview

import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.state.UiState
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.common.ActivityContentType
import com.cyvafen.model.common.CyvafenArea

/**
 * Eleven age filters with ids 1 to 11 cover consecutive three-month bands, counted in months, from
 * 0-3 up to 31-33. For example, id 5 spans minAge 13 to maxAge 15, and each label repeats its
 * bounds. No band goes past 33 months or covers the prenatal period.
 */
internal val searchFilterPreviewData = UiState(
    ageRangesFilters = listOf(
        SearchQuery.AgeFilter(
            AgeRange(
                id = 1,
                range = "0-3 months",
                minAge = 0,
                maxAge = 3,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 2,
                range = "4-6 months",
                minAge = 4,
                maxAge = 6,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 3,
                range = "7-9 months",
                minAge = 7,
                maxAge = 9,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 4,
                range = "10-12 months",
                minAge = 10,
                maxAge = 12,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 5,
                range = "13-15 months",
                minAge = 13,
                maxAge = 15,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 6,
                range = "16-18 months",
                minAge = 16,
                maxAge = 18,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 7,
                range = "19-21 months",
                minAge = 19,
                maxAge = 21,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 8,
                range = "22-24 months",
                minAge = 22,
                maxAge = 24,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 9,
                range = "25-27 months",
                minAge = 25,
                maxAge = 27,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 10,
                range = "28-30 months",
                minAge = 28,
                maxAge = 30,
            )
        ),
        SearchQuery.AgeFilter(
            AgeRange(
                id = 11,
                range = "31-33 months",
                minAge = 31,
                maxAge = 33,
            )
        )
    ),
    contentTypesFilters = ActivityContentType.entries.map {
        // The entries property keeps declaration order. There is one ContentTypeFilter per
        // ActivityContentType, in that order, so a new enum entry adds a filter without editing
        // this list.
        SearchQuery.ContentTypeFilter(type = it)
    },
    areasFilters = CyvafenArea.entries.filter {
        // Every CyvafenArea becomes a filter except PARENTING, UNKNOWN and PRENATAL.
        it != CyvafenArea.PARENTING &&
        it != CyvafenArea.UNKNOWN &&
        it != CyvafenArea.PRENATAL }.map {
        // The remaining areas keep enum declaration order, and each one is wrapped as an
        // AreaFilter.
        SearchQuery.AreaFilter(data = it)
    },
    isLoading = false,
)
