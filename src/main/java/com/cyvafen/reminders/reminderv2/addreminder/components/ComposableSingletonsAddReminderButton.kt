/*
 * Holds one shared composable lambda that shows the localized add-reminder title. Its RowScope
 * receiver lets it fill a Row-scoped content slot, such as a Material3 button's content.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cyvafen.reminders.R

internal object ComposableSingletonsAddReminderButtonKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.daily_reminders_add_reminder_title)
        )
    }
}
