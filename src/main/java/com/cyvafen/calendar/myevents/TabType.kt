/*
 * Lists the upcoming and past tabs, each with its title string resource.
 */
package com.cyvafen.calendar.myevents

import androidx.annotation.StringRes
import com.cyvafen.calendar.R

enum class TabType(@StringRes val title: Int) {
    Upcoming(R.string.calendar_upcoming),
    Past(R.string.calendar_past)
}
