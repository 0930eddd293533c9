/*
 * Events the screen emits to show the infographic, go back, or open a report.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.home.state

import java.util.UUID

internal sealed interface Effect {
    /**
     * The default random id makes each instance unequal to earlier ones.
     */
    data class OnShowInfographic(
        val id: String = UUID.randomUUID().toString()
    ) : Effect

    data object GoBack : Effect

    data class NavigateToReport(val numberOfDays: Int) : Effect
}
