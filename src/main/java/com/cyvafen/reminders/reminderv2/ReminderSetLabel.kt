/*
 * Shows the localized set-reminder label in white text; it is a RowScope extension, so it can only
 * be called inside a Row.
 */
package com.cyvafen.reminders.reminderv2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cyvafen.reminders.R

@Composable
fun RowScope.ReminderSetLabel() =
    Text(stringResource(R.string.daily_reminders_set_reminder_label),
        color = Color.White)
