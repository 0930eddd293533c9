/*
 * Lists one-off events the pump home screen emits. All except OnGoBack default their id to a new
 * random UUID, so repeated events compare unequal as data classes.
 */
package com.cyvafen.babytracker.presentation.ui.pump.home.state

import java.util.UUID

sealed class Effect {
    data class OnShowInfographic(val id: String = UUID.randomUUID().toString()) : Effect()

    // --- Event to navigate to the report screen ---
    data class OnNavigateToReport(
        val id: String = UUID.randomUUID().toString(),
        val numberOfDays: Int
    ) : Effect()

    /**
     * entryId picks the entry whose detail is shown.
     */
    data class OnShowEntryDetail(
        val id: String = UUID.randomUUID().toString(),
        val entryId: Int
    ) : Effect()

    data class OnShowAddEntryModal(val id: String = UUID.randomUUID().toString()) : Effect()

    /**
     * As a data object, every OnGoBack is equal to every other.
     */
    data object OnGoBack : Effect()

    data class OnHideAllBottomSheet(val id: String = UUID.randomUUID().toString()) : Effect()
}
