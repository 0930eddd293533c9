/*
 * Holds the breast-feed screen's loading flag and manual-mode toggle, both false by default.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.effect

data class UiState(
    val isLoading: Boolean = false,
    val isManualMode: Boolean = false,
)
