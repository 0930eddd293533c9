/*
 * Holds the browse-by-skill screen state: area filters, age-range spinner choice, the paged skill
 * list and the loading and error flags.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.state

import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill

data class UiState(
    val areas: List<Pair<Int, Int>> = emptyList(),
    val skills: List<BabySkill> = emptyList(),
    val ageRanges: List<AgeRange> = emptyList(),
    val isLoading: Boolean = true,
    val currentPage: Int = 1,
    private val totalPagesCount: Int = 1,
    val selectedAreaId: Set<Int> = emptySet(),
    val showAgeRangeSpinner: Boolean = false,
    val ageRangeId: Int = 0,
    val showErrorState: Boolean = false,
    val ageRangeSpinnerIndex: Int = 0
) {
    /**
     * With currentPage 2 and totalPagesCount 2 this is true unless loading, and at currentPage 3
     * it is false.
     */
    fun canLoadMoreItems(): Boolean = !isLoading && currentPage <= totalPagesCount
}
