/*
 * One-off sleep detail events; the only one reports a deleted track entry.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail.effect

sealed interface Effect {
    data object OnTrackDeleted : Effect
}
