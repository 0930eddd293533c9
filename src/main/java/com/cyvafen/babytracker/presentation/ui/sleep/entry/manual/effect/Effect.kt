/*
 * Defines the one-off effect type, whose only case is OnDataChange.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect

sealed interface Effect {
    data object OnDataChange : Effect
}
