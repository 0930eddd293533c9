/*
 * Effects form a sealed interface whose only shown signal is OnDataChange.
 */
package com.cyvafen.babytracker.presentation.ui.pump.manual.effect

sealed interface Effect {
    data object OnDataChange : Effect
}
