/*
 * Immutable state snapshot for the breast-feed detail screen; as a data class, changes are made
 * with copy().
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect

import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.model.common.Gender

/**
 * babyGender has no default, so every construction must supply it; detail defaults to null and
 * isLoading to true.
 */
data class UiState(
    val isLoading: Boolean = true,
    val isViewOnly: Boolean = true,
    val showEntryModal: Boolean = false,
    val babyName: String = "",
    val babyGender: Gender,
    val detail: BreastFeedDetailDto? = null,
    val isMetricSystem: Boolean = false,
)
