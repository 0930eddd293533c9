package com.cyvafen.babytracker.presentation.ui.components

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.compose.Typography
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun DateTimePicker(
    modifier: Modifier = Modifier,
    babyBirthday: Calendar,
    label: String,
    date: Calendar?,
    isDateAndTime: Boolean = true,
    onDateChange: (Calendar) -> Unit,
    dateFormatter: SimpleDateFormat,
    isStartDate: Boolean,
    otherDate: Calendar? = null,
) {
    // Text shown in place of a date while none is set; it is also the value `timeText` falls back
    // to when `date` becomes null.
    val setTimeText = stringResource(R.string.set_time_label)
    // The state is created only once per composition, so it is the LaunchedEffect below that keeps
    // it in step with later changes to `date`.
    val timeText = remember { mutableStateOf(setTimeText) }

    // Runs again each time the `date` argument changes, so a change made outside this component
    // replaces any text set by the dialog callbacks.
    LaunchedEffect(date) {
        if (date == null) {
            timeText.value = setTimeText
        } else {
            timeText.value = dateFormatter.format(date.time)
        }
    }

    val context = LocalContext.current
    // Date Picker and Time Picker
    val selectedDate = Calendar.getInstance()
    // `selectedDate` is a new Calendar on every recomposition, seeded from `date` when one exists
    // and otherwise left at the current time, so both dialogs open on the value shown.
    date?.let {
        selectedDate.time = it.time
    }

    // Captured during composition and used both as the date dialog's upper bound and in the time
    // check, so it moves forward only when the component recomposes.
    val now = Calendar.getInstance()

    // The message shown on a rejected time depends on whether this field is the start or the end
    // of a range.
    val startTimeError = if (isStartDate) stringResource(R.string.start_time_error) else
        stringResource(R.string.end_time_error)

    val timePickerDialog = TimePickerDialog(
        context,
        { _, hour, minute ->
            selectedDate.apply {
                // The day was already written into `selectedDate` by the date dialog, so only hour
                // and minute change here.
                selectedDate.set(Calendar.HOUR_OF_DAY, hour)
                selectedDate.set(Calendar.MINUTE, minute)
            }

            val selectedTimeInMillis = selectedDate.timeInMillis
            val nowInMillis = now.timeInMillis
            val otherTimeInMillis = otherDate?.timeInMillis

            // A start may not lie after now or after `otherDate`, and an end may not lie after now
            // or before it; equal times pass. For example, with `otherDate` at 10:00, a start of
            // 11:00 or an end of 09:00 is rejected.
            val isValidTime = if (isStartDate) {
                selectedTimeInMillis <= nowInMillis &&
                        (otherTimeInMillis == null || selectedTimeInMillis <= otherTimeInMillis)
            } else {
                selectedTimeInMillis <= nowInMillis &&
                        (otherTimeInMillis == null || selectedTimeInMillis >= otherTimeInMillis)
            }

            if (isValidTime) {
                // Hands the caller a copy, because `selectedDate` is changed again by any later
                // pick in the same composition.
                onDateChange(selectedDate.clone() as Calendar)
                timeText.value = dateFormatter.format(selectedDate.time)
            } else {
                // On rejection neither the callback nor the displayed text changes.
                Toast.makeText(context, startTimeError, Toast.LENGTH_SHORT).show()
            }
        },
        selectedDate.get(Calendar.HOUR_OF_DAY),
        selectedDate.get(Calendar.MINUTE),
        true
    )

    // Date Picker Dialog
    val datePickerDialog = DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            selectedDate.set(year, month, dayOfMonth)
            // In date-and-time mode the chosen day is committed only after the time dialog passes
            // its check; in date-only mode it is committed at once, keeping the hour and minute
            // already held in `selectedDate`.
            if (isDateAndTime) {
                timePickerDialog.show()
            } else {
                onDateChange(selectedDate.clone() as Calendar)
                timeText.value = dateFormatter.format(selectedDate.time)
            }

        },
        selectedDate.get(Calendar.YEAR),
        selectedDate.get(Calendar.MONTH),
        selectedDate.get(Calendar.DAY_OF_MONTH)
    )

    val startDate = babyBirthday.timeInMillis
    val endDate = now.timeInMillis
    // Limits selectable days to the span from the birthday up to the moment of composition.
    datePickerDialog.datePicker.minDate = startDate
    datePickerDialog.datePicker.maxDate = endDate

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.SemiBold)
            )
            // The weighted spacer pushes the value text to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = timeText.value,
                modifier = Modifier.clickable {
                    // Tapping the value starts the flow with the date dialog, which may then open
                    // the time dialog.
                    datePickerDialog.show()
                },
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
                style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.Bold)
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DateTimePickerPreview() {
    // With today as both birthday and date, the preview's date dialog offers a range of a single
    // day.
    DateTimePicker(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        babyBirthday = Calendar.getInstance(),
        label = "Start",
        date = Calendar.getInstance(),
        onDateChange = {},
        dateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm"),
        isStartDate = true
    )
}
