/*
 * Defines the one-off events that the pump timer screen emits.
 */
package com.cyvafen.babytracker.presentation.ui.pump.timer.effect

import java.util.UUID

sealed interface Effect {
    /**
     * Because the uuid gets a random default, two otherwise identical events are still unequal.
     */
    data class OnTimerChange(val uuid: String = UUID.randomUUID().toString(), val isInProgress: Boolean) : Effect
    data object OnDataChange : Effect
}
