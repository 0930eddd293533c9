/*
 * Holds the weekly plan screen state: the days, a loading flag and an error flag.
 */
package com.cyvafen.classrooms.weeklyplan

import com.cyvafen.model.classrooms.response.Day

data class WeeklyPlanUiModel(
    val days: List<Day>? = null,
    val showLoadingInitialDataIndicator: Boolean = false,
    val error: Boolean = false,
)
