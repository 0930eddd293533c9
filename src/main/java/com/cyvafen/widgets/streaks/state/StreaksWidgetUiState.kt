/*
 * Turns a streak API response into the state the widget draws: the backend kind string becomes a
 * StreakWidgetKind, the current streak is copied as is, and each reported week day becomes a
 * WeekDayProgress. A missing response or a missing streak gives the shared empty state instead.
 */
package com.cyvafen.widgets.streaks.state

import com.cyvafen.model.widget.StreakWeekDay
import com.cyvafen.model.widget.StreakWidgetResponse
import com.cyvafen.widgets.streaks.domain.StreakWidgetKind

/** Etat UI du widget streak. */
data class StreaksWidgetUiState(
    val kind: StreakWidgetKind,
    /** streak actif (`streak.currentStreak`). */
    val currentStreak: Int,
    val weekProgress: List<WeekDayProgress>,
) {
    data class WeekDayProgress(val dayIndex: Int, val isDone: Boolean)

    companion object {
        val empty: StreaksWidgetUiState = StreaksWidgetUiState(
            kind = StreakWidgetKind.START_NOW,
            currentStreak = 0,
            weekProgress = defaultWeekProgress(),
        )

        /** Construit l'etat a partir d'une reponse de l'API. reponse ou `streak` null -> etat vide. */
        fun from(response: StreakWidgetResponse?): StreaksWidgetUiState {
            val streak = response?.streak ?: return empty
            return StreaksWidgetUiState(
                kind = StreakWidgetKind.fromApi(streak.widgetKind),
                currentStreak = streak.currentStreak,
                weekProgress = buildWeekProgress(streak.widgetWeekStreak),
            )
        }

        /**
         * A null or empty day list falls back to the five-day default, otherwise the result keeps
         * the backend's length and order, so seven entries give seven items, with dayIndex taken
         * straight from each entry's day.
         */
        private fun buildWeekProgress(days: List<StreakWeekDay>?): List<WeekDayProgress> {
            if (days.isNullOrEmpty()) return defaultWeekProgress()
            return days.map { WeekDayProgress(dayIndex = it.day, isDone = it.wasDayDone) }
        }

        private fun defaultWeekProgress(): List<WeekDayProgress> =
            (1..5).map { WeekDayProgress(dayIndex = it, isDone = false) }
    }
}
