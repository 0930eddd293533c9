/*
 * Immutable sleep detail screen state; its defaults mean loading, view-only, a blank baby name and
 * no entry yet.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail.effect

import com.cyvafen.model.track.v2.TimelineEntry

data class UiState(
    val isLoading: Boolean = true,
    val isViewOnly: Boolean = true,
    private val showEntryModal: Boolean = false,
    val babyName: String = "",
    val detail: TimelineEntry? = null,
)
