/*
 * This is an immutable snapshot of the manual pump form. Its inputs are kept as raw strings, and
 * feedUnit defaults to "ml".
 */
package com.cyvafen.babytracker.presentation.ui.pump.manual.effect

import java.util.Calendar

data class UiState(
    val language: String,
    val babyBirthday: Calendar,
    val isLoading: Boolean = false,
    val startDate: Calendar? = null,
    val durationLeft: String = "",
    val durationRight: String = "",
    val feedUnit: String = "ml",
    val amountRight: String = "",
    val amountLeft: String = "",
    val notes: String = "",
    val totalAmount: Float = 0F,
    val trackId: Int? = null,
    val isEditionMode: Boolean = false,
    private val isMetricSystem: Boolean = true,
    val isError: Boolean = false
) {
    /**
     * Saving is allowed only with a start date, at least one duration, at least one amount, and a
     * unit. For example, startDate set, durationLeft "10" and amountRight "50" gives true.
     */
    val isSaveEnable: Boolean
        get() = (startDate != null)
            && (durationLeft.isNotEmpty() || durationRight.isNotEmpty())
            && (amountLeft.isNotEmpty() || amountRight.isNotEmpty())
            && feedUnit.isNotEmpty()
}
