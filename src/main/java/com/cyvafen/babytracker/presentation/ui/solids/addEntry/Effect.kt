/*
 * Declares one-time outcome events, with one case for a successful solid entry save.
 */
package com.cyvafen.babytracker.presentation.ui.solids.addEntry

public sealed interface Effect {
    public object AddSolidEntrySuccess : Effect
}
