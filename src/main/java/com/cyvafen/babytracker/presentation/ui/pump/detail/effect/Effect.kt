/*
 * Declares the one-time events the pump detail screen can emit.
 */
package com.cyvafen.babytracker.presentation.ui.pump.detail.effect

sealed interface Effect {
    // --- Record deleted successfully ---
    data object OnTrackDeleted : Effect
}
