/*
 * Immutable state for the bottle-feed detail view; every field except babyGender has a default, so
 * callers must always supply the gender.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect

import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.model.common.Gender

data class UiState(
    val isLoading: Boolean = true,
    val isViewOnly: Boolean = true,
    val showEntryModal: Boolean = false,
    val babyName: String = "",
    val babyGender: Gender,
    val detail: BottleFeedDetailDto? = null,
    val isMetricSystem: Boolean = false,
)
