package com.cyvafen.babytracker.presentation.ui.growth.entry.effect

import java.util.Calendar

/**
 * The manual growth form. Measures are kept as typed; a unit of "" means no unit system is set.
 */
data class UiState(
    val language: String,
    val babyBirthday: Calendar = Calendar.getInstance(),
    val isLoading: Boolean = false,
    val startDate: Calendar? = null,
    val weight: String = "",
    val weightUnit: String = "kg",
    val height: String = "",
    val heightUnit: String = "cm",
    val headCircumference: String = "",
    val headCircumferenceUnit: String = "cm",
    val isMetricSystem: Boolean = true,
    val notes: String = "",
    val trackId: Int? = null,
    val isEditionMode: Boolean = false,
    val isError: Boolean = false,
) {
    /**
     * A date and at least one measure are needed; the text is only checked for blankness.
     */
    val isSaveEnabled: Boolean
        get() = startDate != null &&
            (weight.isNotBlank() || height.isNotBlank() || headCircumference.isNotBlank())
}
