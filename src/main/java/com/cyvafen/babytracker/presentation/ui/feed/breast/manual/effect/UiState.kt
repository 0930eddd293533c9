/*
 * Immutable state for manually entering a breast feed; a derived flag decides whether saving is
 * allowed.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect

import java.util.Calendar

data class UiState(
    val language: String,
    val babyBirthday: Calendar,
    val isLoading: Boolean = false,
    val totalDuration: Int = 0,
    val lastBreastUsed: String = "left",
    val notes: String = "",
    val durationLeft: String = "",
    val durationRight: String = "",
    val startDate: Calendar? = null,
    val trackId: Int? = null,
    val isEditionMode: Boolean = false,
    val isError: Boolean = false
) {
    /**
     * True only with a start date, a positive total, at least one non-empty side duration and a
     * non-empty last side.
     */
    val isSaveEnabled: Boolean
        get() =
            (startDate != null && totalDuration > 0 && (durationLeft.isNotEmpty() || durationRight.isNotEmpty())
                    && lastBreastUsed.isNotEmpty())
}
