/*
 * Defines the closed set of effects for a diaper entry: a save click or a chosen poop colour.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.entry

import com.cyvafen.babytracker.utils.enums.PoopColor

sealed interface AddEntryEffect {
  data object OnSaveClicked : AddEntryEffect
  data class OnColorSelected(val poopColor: PoopColor) : AddEntryEffect
}
