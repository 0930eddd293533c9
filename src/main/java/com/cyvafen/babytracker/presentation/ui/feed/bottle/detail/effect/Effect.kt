/*
 * Sealed effect type with a single object case, OnTrackDeleted.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect

sealed interface Effect {
    data object OnTrackDeleted : Effect
}
