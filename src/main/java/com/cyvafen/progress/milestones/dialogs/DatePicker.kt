/*
 * Shows a Material 3 date picker dialog where the user picks a day between a given birth date and
 * today, then passes the chosen day to the caller as a Calendar. The picker state works in
 * UTC-midnight millis, so the current time and the birth date are shifted by the default time zone
 * offset before they become the initial selection or the selectable bounds. Cancel and outside
 * dismissal both call onDismiss. Accept calls only onAccept, so the caller must close the dialog.
 */
package com.cyvafen.progress.milestones.dialogs

import android.util.Range
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.epochToLocalTimeZoneConvertor
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.ranges.IntRange

@Preview
@Composable
private fun DatePickerComponentPreview() {
    // Previews the dialog with the current moment as the birth date and no-op callbacks.
    DatePickerComponent(Date(), {}, {})
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerComponent(
    birthDayDate: Date,
    onDismiss: () -> Unit,
    onAccept: (calendar: Calendar) -> Unit
) {
    // Built from birthDayDate on first composition and kept across recompositions, because
    // remember has no key and derivedStateOf reads no Compose state.
    val birthDayCalendar by remember {
        derivedStateOf {
            Calendar.getInstance().apply {
                time = birthDayDate
            }
        }
    }
    // Shifts now onto the picker's UTC day scale. For example, 23:30 local in UTC+2 is 21:30 UTC,
    // and adding two hours gives 23:30 UTC, so the initial selection lands on the local calendar
    // day.
    val dateNowMillis = Calendar.getInstance().timeInMillis +
        TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis)
    // rememberDatePickerState uses these arguments only on first composition. The year list runs
    // from the birth year to the current year, both inclusive.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dateNowMillis,
        yearRange = IntRange(
            birthDayCalendar.get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.YEAR)
        ),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Both ends of the Range are inclusive. A birth date at local midnight on 10 May
                // in UTC+2 becomes 00:00 UTC on 10 May, so that day stays selectable. The Range
                // constructor throws IllegalArgumentException when the lower bound exceeds the
                // upper, so birthDayDate must not be later than now.
                return Range(
                    birthDayCalendar.timeInMillis +
                        TimeZone.getDefault().getOffset(birthDayCalendar.timeInMillis),
                    Calendar.getInstance().timeInMillis +
                        TimeZone.getDefault().getOffset(utcTimeMillis)
                )
                    .contains(utcTimeMillis)
            }
        }
    )
    // Colours for the dialog container. The DatePicker below gets its own set, which also styles
    // the selected year.
    val itemPickerColor =
        DatePickerDefaults.colors(
            containerColor = Color.White,
            selectedDayContentColor = Color.White,
            selectedDayContainerColor = colorResource(id = R.color.cyvafenMainShade5),
            todayContentColor = colorResource(id = R.color.cyvafenMainShade5),
            todayDateBorderColor = colorResource(id = R.color.cyvafenMainShade5)
        )
    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = { onDismiss() }) { Text(text = stringResource(id = R.string.cancel)) }
                Spacer(modifier = Modifier.width(16.dp))
                // With no day selected, the tap does nothing and the dialog stays open. Otherwise
                // the selected UTC millis go through epochToLocalTimeZoneConvertor before becoming
                // the Calendar passed to onAccept.
                TextButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { timeMillis ->
                            val millisAtLocalTimeZone = epochToLocalTimeZoneConvertor(timeMillis.toLong())
                            Calendar.getInstance().apply { timeInMillis = millisAtLocalTimeZone }
                                .let(onAccept)
                        }
                    }
                ) {
                    Text(text = stringResource(id = R.string.accept))
                }
            }
        },
        shape = ShapeDefaults.ExtraSmall,
        colors = itemPickerColor
    ) {
        val localItemPickerColor = DatePickerDefaults.colors(
                containerColor = Color.White,
                selectedDayContentColor = Color.White,
                selectedDayContainerColor = colorResource(id = R.color.cyvafenMainShade5),
                todayContentColor = colorResource(id = R.color.cyvafenMainShade5),
                todayDateBorderColor = colorResource(id = R.color.cyvafenMainShade5),
                selectedYearContainerColor = colorResource(id = R.color.cyvafenMainShade5),
                selectedYearContentColor = Color.White
            )
        // With title, headline and mode toggle removed, only the calendar grid shows and text
        // input mode is unavailable.
        DatePicker(
            state = datePickerState,
            title = null,
            headline = null,
            showModeToggle = false,
            colors = localItemPickerColor
        )
    }
}
