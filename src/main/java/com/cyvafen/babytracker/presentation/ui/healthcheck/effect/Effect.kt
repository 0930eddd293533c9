/*
 * Describes UI effects, such as opening an add-entry or home screen, a reminder, or hiding every
 * bottom sheet, as cases of a sealed interface so that a when over Effect can be exhaustive.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.effect

import java.util.UUID

sealed interface Effect {
    /**
     * The default id is a fresh random UUID string, so two ShowAddPumpEntry() values never compare
     * equal; the id is private and serves only equality and hashCode.
     */
    data class ShowAddPumpEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowPumpHome(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowAddGrowthEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowGrowthHome(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowAddGDiaperEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowDiapersHome(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowAddSleepEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowSleepHome(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowAddFeedEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class ShowFeedHome(private val id: String = UUID.randomUUID().toString()) : Effect
    data class GoToAddSolidEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class GoToSolidEntry(private val id: String = UUID.randomUUID().toString()) : Effect
    data class GoToReminder(private val id: String = UUID.randomUUID().toString()) : Effect
    /**
     * Repeated hide requests are likewise distinct values because of the random id.
     */
    data class OnHideAllBottomSheet(private val id: String = UUID.randomUUID().toString()) : Effect
}
