/*
 * Defines the breast-feed detail screen's one-off effects; only track deletion exists.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect

sealed interface Effect {
    data object OnTrackDeleted : Effect
}
