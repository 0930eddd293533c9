/*
 * Immutable screen state for a sleep timer entry; the defaults describe an idle, empty entry.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect

data class UiState(
    val isLoading: Boolean = false,
    val isSleeping: Boolean = false,
    val startDate: Long = 0L,
    val endDate: Long = 0L,
    val sleepingTime: Long = 0L,
    val moodBeforeSleep: Int? = null,
    val notes: String = ""
) {
    /**
     * True only when some sleeping time is recorded and the timer is stopped.
     */
    fun isSaveEnable(): Boolean {
        return sleepingTime > 0L && !isSleeping
    }
}
