/*
 * Lists the form's actions as a sealed hierarchy, so a `when` over them can be exhaustive; some
 * cases carry data such as Calendar dates, a duration, notes, a mood or a track id.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect

import java.util.Calendar

sealed class UiAction {
    data object OnRestart : UiAction()
    /**
     * Carries start, end and notes together in one action, unlike the single-field update actions
     * below.
     */
    data class OnFillDataFromTimer(
        val startDate: Calendar,
        val endDate: Calendar,
        val notes: String
    ) : UiAction()

    data class OnUpdateStartDate(val startDate: Calendar) : UiAction()
    data class OnUpdateEndDate(val endDate: Calendar) : UiAction()
    data class OnDurationChange(val newDuration: Long) : UiAction()
    data object OnErrorDismissed : UiAction()
    data class OnUpdateSleepMood(val mood: Int?) : UiAction()
    data class OnUpdateNotes(val notes: String) : UiAction()
    data class OnNotesChange(val notes: String) : UiAction()
    data class OnSaveClick(val trackId: Int?) : UiAction()
}
