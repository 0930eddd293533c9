/*
 * Holds one shared RowScope composable lambda that shows the localized set-reminder label. The
 * white color is fixed here, so it overrides any content color the enclosing slot provides.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.cyvafen.reminders.R

internal object ComposableSingletonsSetReminderButtonKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.daily_reminders_set_reminder_label),
            color = Color.White
        )
    }
}
