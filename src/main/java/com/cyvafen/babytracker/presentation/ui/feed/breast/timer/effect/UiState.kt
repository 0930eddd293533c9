/*
 * Breast-feed timer screen state, with a running flag and an accumulated time for each side.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect

data class UiState(
    val isLoading: Boolean = false,
    val startDate: Long = 0L,
    val isBreastingLeft: Boolean = false,
    val isBreastingRight: Boolean = false,
    val leftBreastTime: Long = 0L,
    val rightBreastTime: Long = 0L,
    val totalDuration: Long = 0L,
    val lastBreastUsed: String = "left",
    val notes: String = "",
) {
    /**
     * Save requires a positive total, time on some side, a non-empty last side and both timers
     * stopped.
     */
    val isSaveEnable: Boolean
        get() = totalDuration > 0 && (leftBreastTime > 0 || rightBreastTime > 0)
                && lastBreastUsed.isNotEmpty() && !isBreastingLeft && !isBreastingRight
}
