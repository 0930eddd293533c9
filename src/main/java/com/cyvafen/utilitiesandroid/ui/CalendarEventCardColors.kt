/*
 * Picks a color resource id at random from a fixed palette of five, with a fresh pick on every
 * read of randomColor.
 */
package com.cyvafen.utilitiesandroid.ui

import com.cyvafen.utilitiesandroid.R

object CalendarEventCardColors {

    private val cardColors = listOf(
        R.color.newCyvafenBlue,
        R.color.cyvafenPink,
        R.color.newCyvafenGreen,
        R.color.cyvafenOrange,
        R.color.cyvafenBlue
    )

    val randomColor: Int
        get() = cardColors.random()
}
