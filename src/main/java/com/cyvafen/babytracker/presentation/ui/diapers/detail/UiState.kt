/*
 * Screen state for the detail sheet: only whether the delete confirmation dialog shows.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.detail

data class UiState(val showDeleteDialog: Boolean = false)
