/*
 * Sealed set of actions the sleep timer entry screen can send: restart, re-observe, mood and notes
 * edits, timer toggle and save.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect

sealed class UiAction {
    data object OnRestart : UiAction()
    data object OnReObserve : UiAction()
    data object OnRestartTimer : UiAction()
    data class OnUpdateSleepMood(val mood: Int) : UiAction()
    data class OnNotesChange(val notes: String) : UiAction()
    /**
     * Equality and toString use only notes, which stays null unless it is assigned from inside
     * this class.
     */
    class OnUpdateNotes protected constructor() : UiAction() {
        var notes: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUpdateNotes) return false
            return notes == other.notes
        }

        override fun hashCode(): Int {
            return notes!!.hashCode()
        }

        override fun toString(): String {
            return "OnUpdateNotes(notes=$notes)"
        }
    }

    data object OnTimerToggle : UiAction()
    data object OnSaveClick : UiAction()
}
