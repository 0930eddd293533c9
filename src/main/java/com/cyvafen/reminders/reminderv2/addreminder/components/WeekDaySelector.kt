/*
 * Draws the controls of the add/edit reminder sheet: chip rows built from dayRows, a time picker,
 * the set button and, for an existing reminder, a delete entry behind a confirmation dialog. The
 * chosen days live in the caller's SnapshotStateSet, which the chips, the time picker and the set
 * button all share. Chips and time picker report edits through onDataChange, which recomputes
 * whether the set button is enabled, and deleting leaves as a UiAction through onUiAction.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.cyvafen.utilitiesandroid.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.reminder.ReminderSetting
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.addreminder.TimeState
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory

/**
 * Day ids follow WeekDay: 1 to 7 are Monday to Sunday, 8 is every day. The week's seven short
 * names fill one row; "all days" takes the next.
 */
private val dayRows = listOf((1..7).toList(), listOf(8))

/**
 * The day chips, the time and the set button of the add/edit reminder sheet. An existing reminder
 * (idReminderValue and categoryIdValue given) can also be deleted after a confirmation.
 */
@Composable
fun WeekDaySelector(
    source: Source,
    timeState: MutableState<TimeState>,
    idReminderValue: Int?,
    categoryIdValue: Int?,
    categorySelected: RemindersCategory,
    daysSelected: SnapshotStateSet<Int>,
    onUiAction: (UiAction) -> Unit,
) {
    // Remembered with no key, so daysSelected is read here only on first composition; after that
    // the value changes only when an onDataChange callback below recomputes it from the shared
    // set. SetReminderButton receives this same MutableState, so it sees each recomputation.
    val isBtnEnable = remember { mutableStateOf(daysSelected.isNotEmpty()) }
    // A chip reads its day's short name whole (day n at index n-1, as the reminder cards read
    // it); a full name broke over two lines.
    val shortDays = stringArrayResource(R.array.daily_reminders_week_days_abv)
    val allDays = stringResource(R.string.daily_reminders_all_days)
    // Remembered so the confirmation stays open across recompositions until it is confirmed or
    // dismissed.
    var showDeleteDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each row splits its width by weight: seven equal chips share the first row, and the lone
        // day-8 chip takes the whole second row.
        for (row in dayRows) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (dayId in row) {
                    // Day 8 reads as selected only when the set holds all of 1 to 7: {1..7} marks
                    // it, {1..6} does not. Days 1 to 7 check only their own id.
                    DayButton(
                        modifier = Modifier.weight(1f),
                        reminderSetting = ReminderSetting(
                            dayId = dayId,
                            weekDay = if (dayId == 8) allDays else shortDays[dayId - 1],
                            isSelected = if (dayId == 8) daysSelected.containsAll((1..7).toList()) else dayId in daysSelected,
                        ),
                        daysSelected = daysSelected,
                        onDataChange = { isBtnEnable.value = daysSelected.isNotEmpty() },
                    )
                }
            }
        }
        SectionLabel(text = stringResource(R.string.daily_reminders_at_this_time_label))
        // isNotEmptySelection is read from the set on every recomposition, while isBtnEnable
        // changes only through the callback.
        TimeSelectorButton(
            timeState = timeState,
            isNotEmptySelection = daysSelected.isNotEmpty(),
            onDataChange = { isBtnEnable.value = daysSelected.isNotEmpty() },
        )
        SetReminderButton(
            source = source,
            reminderId = idReminderValue,
            categorySelected = categorySelected,
            isBtnEnable = isBtnEnable,
            daySelected = daysSelected,
            timeState = timeState,
            onUiAction = onUiAction,
        )
        // A new reminder has null ids, so it gets no delete option; the delete action needs both
        // the category id and the reminder id.
        if (idReminderValue != null && categoryIdValue != null) {
            DeleteReminderOption(onClick = { showDeleteDialog = true })
            if (showDeleteDialog) {
                // The dialog closes before the action is sent, and the action takes the category
                // id first, then the reminder id.
                DeleteConfirmationDialog(
                    onConfirm = {
                        showDeleteDialog = false
                        onUiAction(UiAction.OnDeleteReminderClick(categoryIdValue, idReminderValue))
                    },
                    onDismiss = { showDeleteDialog = false },
                )
            }
        }
    }
}
