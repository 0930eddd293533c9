/*
 * Holds the screen's loading flag, fetched activities and items, age selector choices and
 * selection, and paging counters.
 */
package com.cyvafen.catalog.v2.currentAge

import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase

data class UiState(
    val isLoading: Boolean = true,
    val activities: List<BaseActivity> = emptyList(),
    val items: List<ItemBase> = emptyList(),
    val listAgeSelector: List<Pair<Int, String>> = emptyList(),
    val selectedIndex: Int = 1,
    val selectedMonth: Int = 0,
    val babyAge: Int = 0,
    val currentPageNumber: Int = 1,
    val totalPages: Int = 1,
    val currentAgeRange: AgeRange? = null,
) {
    /**
     * True only when idle and the page counter has not passed totalPages; for example, page 2 of 2
     * allows a load but page 3 does not.
     */
    fun canLoadMore() = !isLoading && currentPageNumber <= totalPages

    /**
     * Clears content and paging but keeps the age selection; isLoading is set true, so canLoadMore
     * stays false until loading ends.
     */
    fun reset() = copy(
        isLoading = true,
        activities = emptyList(),
        items = emptyList(),
        currentPageNumber = 1,
        totalPages = 1
    )
}
