/*
 * Lists the one-off events the growth home screen can trigger: going back, opening the
 * infographic, showing an entry, opening a report, and showing or hiding bottom sheets.
 */
package com.cyvafen.babytracker.presentation.ui.growth.home.state

import java.util.UUID

sealed interface GrowthHomeEffect {
    data object OnGoBack : GrowthHomeEffect
    data object OnOpenGrowthInfographic : GrowthHomeEffect
    /**
     * Each instance gets a fresh random id by default, so two effects with the same payload are
     * still unequal.
     */
    data class OnShowEntryDetail(
        val id: String = UUID.randomUUID().toString(),
        val entryId: Int
    ) : GrowthHomeEffect

    data class OnNavigateToReport(
        val id: String = UUID.randomUUID().toString(),
        val numberOfDays: Int
    ) : GrowthHomeEffect

    data class OnShowAddEntryModal(
        val id: String = UUID.randomUUID().toString(),
    ) : GrowthHomeEffect

    data class OnHideAllBottomSheet(
        val id: String = UUID.randomUUID().toString(),
    ) : GrowthHomeEffect
}
