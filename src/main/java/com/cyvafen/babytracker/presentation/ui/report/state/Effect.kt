/*
 * Sealed effect type whose only case is GoBack, so a when over it stays exhaustive.
 */
package com.cyvafen.babytracker.presentation.ui.report.state

sealed class Effect {
    data object GoBack : Effect()
}
