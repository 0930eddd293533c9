package com.cyvafen.babytracker.presentation.ui.growth.entry.effect

/**
 * Sent once an entry is saved (created or edited), so the sheet closes and the lists reload.
 */
sealed interface Effect {
    data object OnDataChange : Effect
}
