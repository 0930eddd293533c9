/*
 * Immutable snapshot of the growth detail view; it starts loading, view-only and metric, with no
 * detail yet.
 */
package com.cyvafen.babytracker.presentation.ui.growth.effect

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto

data class UiState(
    val isLoading: Boolean = true,
    val babyName: String = "",
    val showEntryModal: Boolean = false,
    val detail: GrowthDetailDto? = null,
    val isViewOnly: Boolean = true,
    val isMetricSystem: Boolean = true
)
