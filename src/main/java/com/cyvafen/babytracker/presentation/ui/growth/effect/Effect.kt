/*
 * Single one-shot event type, signalling that a track was deleted.
 */
package com.cyvafen.babytracker.presentation.ui.growth.effect

sealed interface Effect {
    data object OnTrackDeleted : Effect
}
