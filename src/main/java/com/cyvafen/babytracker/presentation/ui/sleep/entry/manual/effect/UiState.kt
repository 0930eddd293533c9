/*
 * Holds the form state as an immutable data class, so each change produces a copy.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect

import java.util.Calendar

data class UiState(
    val language: String,
    val babyBirthday: Calendar,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val startDate: Calendar? = null,
    val endDate: Calendar? = null,
    private val totalDuration: Long = 0L,
    val moodBeforeSleep: Int? = null,
    val notes: String = "",
    val isEditionMode: Boolean = false,
    val trackId: Int? = null
) {
    /**
     * Saving is enabled only for a positive private duration, so 0 or a negative value disables
     * it.
     */
    fun isSaveEnable() = totalDuration > 0L
}
