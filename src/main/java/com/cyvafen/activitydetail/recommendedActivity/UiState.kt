/*
 * Loading flag, true by default, plus recommendations that stay empty until loaded.
 */
package com.cyvafen.activitydetail.recommendedActivity

import com.cyvafen.model.activity.v4.RecommendedActivity

internal data class UiState(
    val isLoading: Boolean = true,
    val recommendedActivities: List<RecommendedActivity> = listOf()
)
