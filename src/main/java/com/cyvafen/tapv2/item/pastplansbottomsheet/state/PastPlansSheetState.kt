/*
 * Immutable state for the past-plans sheet: loading flag, the current page's plans, paging
 * position and next/previous button enablement.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet.state

import com.cyvafen.model.plan.ActivityPlan

/**
 * Defaults describe a first load: loading, no plans, page 1 of 1, both navigation buttons off.
 */
data class PastPlansSheetState(
    val isLoading: Boolean = true,
    val pastPlans: List<ActivityPlan> = emptyList(),
    val currentPage: Int? = 1,
    val totalPages: Int? = 1,
    val isNextEnabled: Boolean = false,
    val isPreviousEnabled: Boolean = false,
    val dateHeader: String? = "",
    val isFreemiumUser: Boolean = false
)
