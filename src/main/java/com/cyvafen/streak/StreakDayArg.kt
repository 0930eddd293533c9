/*
 * Day number with a done flag, Serializable so a Bundle can carry it.
 */
package com.cyvafen.streak

import java.io.Serializable

data class StreakDayArg(val day: Int, val done: Boolean) : Serializable
