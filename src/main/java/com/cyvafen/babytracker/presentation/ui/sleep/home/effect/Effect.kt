package com.cyvafen.babytracker.presentation.ui.sleep.home.effect

import java.util.UUID

/**
 * Represents a one-time side effect triggered by user interaction or asynchronous processing
 * that requires action from the UI layer. These events are not part of the "state" of the UI.
 *
 * Each effect must be uniquely identifiable via a randomly generated [id] to ensure
 * correct processing, especially when multiple effects of the same type may be emitted.
 *
 * Examples include showing or hiding bottom sheets, navigating to another screen,
 * or displaying temporary UI elements.
 */
sealed interface Effect {

    /**
     * Signals that the UI should hide all currently visible bottom sheets.
     *
     * @property id Unique identifier for this effect instance.
     */
    data class OnHideAllBottomSheet(
        val id: String = UUID.randomUUID().toString()
    ) : Effect

    /**
     * Triggers the display of the entry modal.
     *
     * @property id Unique identifier for this effect instance.
     */
    data class OnShowEntryModal(
        val id: String = UUID.randomUUID().toString()
    ) : Effect

    /**
     * Triggers the display of the infographic.
     *
     * @property id Unique identifier for this effect instance.
     */
    data class OnShowInfographic(
        val id: String = UUID.randomUUID().toString()
    ) : Effect

    /**
     * Signals the UI to show a detailed view for a specific entry.
     *
     * @property id Unique identifier for this effect instance.
     * @property entryId The ID of the entry to display in detail.
     */
    data class OnShowEntryDetail(
        val id: String = UUID.randomUUID().toString(),
        val entryId: Int
    ) : Effect

    /**
     * Navigates to the report screen for the given number of days.
     *
     * @property id Unique identifier for this effect instance.
     * @property numberOfDays The number of days to include in the report.
     */
    data class OnNavigateToReport(
        val id: String = UUID.randomUUID().toString(),
        val numberOfDays: Int
    ) : Effect
}
