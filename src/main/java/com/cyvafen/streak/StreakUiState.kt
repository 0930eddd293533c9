/*
 * Holds the streak screen values; each field defaults to zero or an empty list.
 */
package com.cyvafen.streak

data class StreakUiState(
    val currentStreak: Int = 0,
    val bestStreak: Int = 0,
    val weekStreak: List<StreakDayArg> = emptyList(),
    val dayList: List<Int> = emptyList(),
    val carouselList: List<Int> = emptyList()
)
