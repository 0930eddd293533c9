package com.cyvafen.babytracker.presentation.ui.pump.detail.effect

import com.cyvafen.babytracker.domain.dto.PumpDetailDto

/**
 * Defaults describe a loading, view-only screen with no detail yet, in metric with unit "ml";
 * detail stays null until set.
 */
data class UiState(
    val isLoading: Boolean = true,

    // --- Indicates if the screen only shows the detail ---
    val isViewOnly: Boolean = true,

    // --- Indicates whether to show the entry modal ---
    val showEntryModal: Boolean = false,

    // --- Name of the baby ---
    val babyName: String = "",

    // --- Details ---
    val detail: PumpDetailDto? = null,

    // --- Indicates whether the screen uses the metric system ---
    val isMetricSystem: Boolean = true,

    // --- Unit of measurement used ---
    val unit: String = "ml"
)
