/*
 * Sealed one-shot effects; each OnTimerChange gets a random uuid by default, so two with equal
 * flags still differ.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect

import java.util.UUID

sealed interface Effect {
    data class OnTimerChange(
        val uuid: String = UUID.randomUUID().toString(),
        val isInProgress: Boolean
    ) : Effect

    data object OnDataChange : Effect
}
