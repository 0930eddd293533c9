/*
 * Immutable form state holding bottle entry fields and loading, edit and error flags, with
 * isSaveEnable deciding whether the current input is complete enough to save.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.effect

import java.util.Calendar

data class UiState(
    val language: String,
    val babyBirthday: Calendar,
    val isLoading: Boolean = false,
    val totalDuration: Long = 0,
    val startDate: Calendar? = null,
    val endDate: Calendar? = null,
    val amount: String = "",
    val notes: String = "",
    val selectedType: List<String> = listOf(),
    val trackId: Int? = null,
    val isEditionMode: Boolean = false,
    private val isMetricSystem: Boolean = true,
    val unit: String = "ml",
    val isError: Boolean = false
) {
    /**
     * True only when both dates are set and amount, selectedType and unit are non-empty; notes and
     * trackId are not checked, so an empty amount "" alone yields false.
     */
    fun isSaveEnable() =
        startDate != null
                && endDate != null
                && amount.isNotEmpty()
                && selectedType.isNotEmpty()
                && unit.isNotEmpty()
}
