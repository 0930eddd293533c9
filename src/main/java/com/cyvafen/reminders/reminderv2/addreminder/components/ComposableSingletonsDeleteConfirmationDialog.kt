/*
 * Holds one shared composable lambda, with no receiver, that shows the localized delete-reminder
 * question in black_50. Both R classes are imported, one aliased, because the color comes from the
 * utilities module.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.cyvafen.reminders.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR

internal object ComposableSingletonsDeleteConfirmationDialogKt {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.daily_reminders_delete_reminder_question),
            color = colorResource(id = UtilitiesR.color.black_50)
        )
    }
}
