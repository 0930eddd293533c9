/*
 * Defines the daily and weekly display intervals, each with a label string resource.
 */
package com.cyvafen.babytracker.utils.enums

import com.cyvafen.babytracker.R

enum class DisplayInterval(val intervalLetter: Int) {
    DAY(R.string.baby_tracker_daily),
    WEEK(R.string.baby_tracker_weekly);

    companion object {
        val displayIntervals: List<DisplayInterval> get() = entries
    }
}
