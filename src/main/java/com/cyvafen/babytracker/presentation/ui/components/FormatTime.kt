/*
 * Splits milliseconds into whole minutes and leftover seconds for a localized format string.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvafen.babytracker.R

@Composable
fun formatTime(milliseconds: Long): String {
    val seconds = (milliseconds / 1000) % 60
    // Minutes are not capped: 3,725,000 ms gives 62 minutes, 5 seconds.
    val minutes = (milliseconds / 1000) / 60
    return stringResource(id = R.string.daily_reminders_timer_format, minutes, seconds)
}
