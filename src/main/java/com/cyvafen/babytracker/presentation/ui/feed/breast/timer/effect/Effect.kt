/*
 * Events emitted by the breast-feed timer screen.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect

import java.util.UUID

sealed interface Effect {
    data object OnDataChange : Effect
    /**
     * The default random uuid makes two events with the same isInProgress still unequal.
     */
    data class OnTimerChange(private val uuid: String = UUID.randomUUID().toString(), val isInProgress: Boolean) : Effect
}
