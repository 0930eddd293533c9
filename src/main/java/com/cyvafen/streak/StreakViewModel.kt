/*
 * Holds the streak screen's UI state. It is seeded from navigation arguments in the saved state
 * handle, and when the current-streak argument is absent, it is replaced by data from the widget
 * repository. Construction logs a screen view and may start the fetch. The fetch collects the
 * repository flow in viewModelScope and copies each successful result into the state flow. Day
 * numbers map to string resources for initials, and the carousel images follow the stored
 * language.
 */
package com.cyvafen.streak

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.widget.StreakWidgetResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.widgets.streaks.data.repository.IStreaksWidgetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreakViewModel(
    private val userPrefsV2: UserPrefsV2,
    private val streaksWidgetRepository: IStreaksWidgetRepository,
    private val eventLogger: IEventLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Missing arguments default to zero and an empty week, which also gives an empty dayList.
     */
    private val currentStreak: Int = savedStateHandle["CURRENT_STREAK_ARG"] ?: 0
    private val bestStreak: Int = savedStateHandle["BEST_STREAK_ARG"] ?: 0
    private val weekStreak: List<StreakDayArg> =
        savedStateHandle["WEEK_STREAK_ARG"] ?: emptyList()

    /**
     * dayList is built from weekStreak in the same order, so both lists always have the same
     * size and index i refers to the same day.
     */
    private val _streakUiState = MutableStateFlow(
        StreakUiState(
            currentStreak = currentStreak,
            bestStreak = bestStreak,
            weekStreak = weekStreak,
            dayList = weekStreak.map { dayInitialRes(it.day) },
            carouselList = carouselImages(userPrefsV2.language),
        )
    )
    val streakUiState: StateFlow<StreakUiState> = _streakUiState.asStateFlow()

    /**
     * The screen view is logged on every construction, before any fetch starts, whether or not
     * arguments were passed.
     */
    init {
        logScreenView()
        // Only fetch when the streak wasn't passed in as navigation arguments
        if (!savedStateHandle.contains("CURRENT_STREAK_ARG")) {
            fetchStreak()
        }
    }

    private fun logScreenView() {
        eventLogger.logView(
            event = AnalyticEvent.S_STREAK,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP,
            )
        )
    }

    private fun fetchStreak() {
        viewModelScope.launch {
            // Every emission is applied, so a flow that emits more than once overwrites the state
            // each time. Failed results are skipped and leave the earlier state in place.
            streaksWidgetRepository.fetchStreak().collect { result ->
                if (result.isSuccess) {
                    result.getOrNull()?.let { applyStreakResponse(it) }
                }
            }
        }
    }

    private fun applyStreakResponse(response: StreakWidgetResponse) {
        // A null week list becomes empty, so dayList is empty too and both lists keep the same
        // size.
        val weekStreak = response.streak.fullWeekStreak.orEmpty().map {
            StreakDayArg(it.day, it.wasDayDone)
        }
        // carouselList keeps the value set at construction; only the streak fields are replaced.
        _streakUiState.update {
            it.copy(
                currentStreak = response.streak.currentStreak,
                bestStreak = response.streak.bestStreak,
                weekStreak = weekStreak,
                dayList = weekStreak.map { day -> dayInitialRes(day.day) },
            )
        }
    }

    companion object {
        /**
         * For example, 3 gives the Wednesday initial. 7, 0 and any other out-of-range value all
         * fall through to Sunday.
         */
        fun dayInitialRes(day: Int) = when (day) {
            1 -> R.string.streak_day_initial_mon
            2 -> R.string.streak_day_initial_tue
            3 -> R.string.streak_day_initial_wed
            4 -> R.string.streak_day_initial_thu
            5 -> R.string.streak_day_initial_fri
            6 -> R.string.streak_day_initial_sat
            else -> R.string.streak_day_initial_sun
        }

        /**
         * Any language other than en or es gets the pt image set.
         */
        fun carouselImages(language: String) = when (language) {
            "en" -> listOf(R.drawable.en_1, R.drawable.en_2, R.drawable.en_3)
            "es" -> listOf(R.drawable.es_1, R.drawable.es_2, R.drawable.es_3)
            else -> listOf(R.drawable.pt_1, R.drawable.pt_2, R.drawable.pt_3)
        }
    }
}
