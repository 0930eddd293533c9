/*
 * Holds one snapshot of screen state for updateUi. Its defaults describe an idle, empty screen
 * with no error.
 */
package com.cyvafen.catalog.explore.skillcontent

import com.cyvafen.model.collections.ExploreContent

data class SkillContentUiModel(
    val results: List<ExploreContent> = listOf(),
    val showLoadingInitialDataIndicator: Boolean = false,
    val error: Boolean = false,
    val showMoreDataAvailableIndicator: Boolean = false
)
