/*
 * Builds the part of the add-reminder form where the user picks a category, weekdays and a time,
 * taking starting values from an existing reminder when one is passed. The selected days, time and
 * category live in remembered Compose state created here. That state is shared with
 * WeekDaySelector, and CategoryRow writes the category. Each UiAction from the selector is passed
 * unchanged to onUiAction.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.reminder.Reminder
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.addreminder.TimeState
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.fakeReminderHomeData
import com.cyvafen.utilities.convertUtcStringToLocalTime
import com.cyvafen.utilities.parseTimeToInt
import com.cyvafen.utilitiesandroid.mutableStateSetOf
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory

import java.util.Calendar

@Composable
fun WeekDaySection(
    source: Source,
    reminder: Reminder?,
    categoryId: Int,
    onUiAction: (UiAction) -> Unit,
) {
    // Filled once from the reminder's day list. Because remember has no keys, passing a different
    // reminder later does not reset it. A null reminder or null dayList leaves the set empty.
    val selectedDays = remember {
        mutableStateSetOf<Int>().apply {
            reminder?.dayList?.let { addAll(it) }
        }
    }

    // Captures the current time on first composition. The derived hour and minute are used only as
    // the fallback time below.
    val calendar = remember { mutableStateOf(Calendar.getInstance()) }
    val hour = remember {
        derivedStateOf { calendar.value.get(Calendar.HOUR_OF_DAY) }
    }
    val minute = remember {
        derivedStateOf { calendar.value.get(Calendar.MINUTE) }
    }

    // Converts the reminder's UTC time to a local "HH:mm" string and splits it into hour and
    // minute with parseTimeToInt. A null reminder, a null timeUtc or an empty conversion result
    // falls back to the current local hour and minute.
    val timeStateValue = remember {
        reminder?.timeUtc?.let { reminderTimeState ->
            convertUtcStringToLocalTime(
                reminderTimeState,
                format = "HH:mm",
            ).ifEmpty { null }?.let { reminderStringTime ->
                val (reminderHour, reminderMinute) = reminderStringTime.parseTimeToInt()

                TimeState(hour = reminderHour, minute = reminderMinute)

            } ?: TimeState(hour = hour.value, minute = minute.value)
        } ?: TimeState(hour = hour.value, minute = minute.value)

    }
    // Kept in a MutableState so that WeekDaySelector gets the same holder as this composable.
    val timeState = remember { mutableStateOf(timeStateValue) }

    val categoryState: MutableState<RemindersCategory> = remember {
        mutableStateOf(RemindersCategory.fromCategoryId(categoryId))
    }
    val categories = listOf(
        RemindersCategory.INIT,
        RemindersCategory.PLAY,
        RemindersCategory.SLEEP,
        RemindersCategory.FEED,
        RemindersCategory.PUMP,
        RemindersCategory.DIAPERS,
        RemindersCategory.GROWTH,
    )

    Column(
        modifier =
            Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Picking INIT keeps the current category, so only a real category can replace the one in
        // categoryState.
        CategoryRow(
            categoryLabel = stringResource(R.string.daily_reminders_category_label),
            categoryOption = stringResource(categoryState.value.textResourceId),
            options = categories,
            onOptionSelected = {
                if (it.categoryId != RemindersCategory.INIT.categoryId) {
                    categoryState.value = it
                }
            },
        )
        SectionLabel(
            text = stringResource(R.string.daily_reminders_day_label),
        )
        // categoryIdValue is categoryId only when an existing reminder is passed, and null
        // otherwise. idReminderValue is likewise null for a new reminder.
        WeekDaySelector(
            source = source,
            timeState = timeState,
            idReminderValue = reminder?.id,
            categoryIdValue = reminder?.let { categoryId },
            categorySelected = categoryState.value,
            daysSelected = selectedDays,
        ) { uiAction ->
            onUiAction(uiAction)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun WeekDaySectionPreview() {
    // Renders with the sample reminder and an action handler that does nothing.
    WeekDaySection(
        source = Source.TAP,
        reminder = fakeReminderHomeData.reminderItem,
        categoryId = 2,
    ) {
    }
}
