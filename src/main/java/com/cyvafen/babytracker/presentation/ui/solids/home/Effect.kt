/*
 * Sealed one-off events; only the report event carries a day count.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home

sealed interface Effect {
    data object GoToAddEntryFlow : Effect
    data object GoToInfographic : Effect
    data class GoToReport(val numberOfDays: Int) : Effect
}
