/*
 * Holds the immutable screen state for the pump timer: each side's running flag and elapsed time,
 * the entered amounts and notes as raw strings, and the derived save and unit flags.
 */
package com.cyvafen.babytracker.presentation.ui.pump.timer.effect

data class UiState(
    val isLoading: Boolean = false,
    val startDate: Long = 0,
    val isPumpingLeft: Boolean = false,
    val isPumpingRight: Boolean = false,
    val leftPumpingTime: Long = 0L,
    val rightPumpingTime: Long = 0L,
    val totalDuration: Long = 0L,
    val feedUnit: String = "ml",
    val isMetricSystem :Boolean = true,
    val amountRight: String = "",
    val amountLeft: String = "",
    val notes: String = "",
    val totalAmount: Float = 0f,
) {
    /**
     * Saving needs a positive total, elapsed time on one side, an amount, a unit, and both timers
     * stopped, so a running left timer keeps it false.
     */
    val isSaveEnable: Boolean
        get() = totalDuration > 0 && (leftPumpingTime > 0 || rightPumpingTime > 0) && (amountLeft.isNotEmpty() || amountRight.isNotEmpty()) && feedUnit.isNotEmpty() && !isPumpingLeft && !isPumpingRight

    /**
     * Follows isMetricSystem alone and ignores feedUnit.
     */
    val unit: String
        get() = if (isMetricSystem) "ml" else "oz"
}
