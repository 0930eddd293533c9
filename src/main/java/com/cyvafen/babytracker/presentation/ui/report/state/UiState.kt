/*
 * Immutable state holder whose defaults describe a fresh screen: loading, no error, no file, empty
 * date strings and zero ids.
 */
package com.cyvafen.babytracker.presentation.ui.report.state

import java.io.File

/**
 * Every property is a val, so updates go through copy.
 */
data class UiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val file: File? = null,
    val startDateTime: String = "",
    val endDateTime: String = "",
    val categoryId: Int = 0,
    val numberOfTheDays: Int = 0,
    val tabId: Int = 0,
    val showErrorDialog: Boolean = false,
)
