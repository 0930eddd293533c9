/*
 * One state snapshot; defaults mean not loading, no data yet, no error and not skipped.
 */
package com.cyvafen.milestones.home.model

import com.cyvafen.utilitiesandroid.ErrorExceptionType

data class MilestoneHomeUiModel(
    val progressBarVisible: Boolean = false,
    val milestoneMainData: List<MilestoneHomeItem>? = null,
    val errorType: ErrorExceptionType? = null,
    val isSkipped: Boolean = false
)
