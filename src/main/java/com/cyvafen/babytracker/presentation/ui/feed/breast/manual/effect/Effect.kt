/*
 * Declares the manual breast-feed entry screen's only one-off effect, OnDataChange.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect

sealed interface Effect {
    data object OnDataChange: Effect
}
