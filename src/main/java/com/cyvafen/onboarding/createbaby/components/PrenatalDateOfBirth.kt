/*
 * Renders an expected-due-date field: a label, a bordered button showing the `babyBirthday`
 * calendar as day/month/year, and a date-picker dialog. Both states belong to the caller. Tapping
 * the button sets `showDatePickerDialog` to true, which makes the dialog part of the composition.
 * Accept copies the picker's selected UTC millis into `babyBirthday` and closes the dialog.
 * Dismissing closes it without touching the date. The picker limits choices to roughly the window
 * from 22 days back to 9 months ahead.
 */
package com.cyvafen.onboarding.createbaby.components

import android.util.Range
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.onboarding.R.string
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.capitalizeFirstChar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Preview with locally remembered states: dialog closed and the date set to now.
 */
@Preview(showBackground = true)
@Composable
private fun PrenatalDateOfBirthPreview() {
    PrenatalDateOfBirth(
        showDatePickerDialog = remember { mutableStateOf(false) },
        babyBirthday = remember { mutableStateOf(Calendar.getInstance()) },
    )
}

/**
 * The caller hoists both states and must keep them alive across recompositions, because this
 * function reads and writes them directly.
 */
@Composable
fun PrenatalDateOfBirth(
    showDatePickerDialog: MutableState<Boolean>,
    babyBirthday: MutableState<Calendar>,
) {
    // The initial selection comes from `babyBirthday` only when the picker state is first created.
    // Later writes to `babyBirthday` do not reset it.
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = babyBirthday.value.timeInMillis,
            // a year range between the current year and the year 9 months from now (due date)
            yearRange = IntRange(
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR),
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
                    // Adding 9 months moves the year forward only when the current UTC month is
                    // April or later. For example, April plus 9 gives January of next year, so the
                    // range spans two years, while March plus 9 is December and both ends are the
                    // same year.
                    add(Calendar.MONTH, 9)
                    get(Calendar.YEAR)
                }
            ),
            // a range between 22 days ago and 9 months from now (baby's birth)
            selectableDates = object : SelectableDates {
                // Runs once for each displayed day, so both bounds are rebuilt on every call in
                // the default time zone. They keep the current clock time rather than midnight, so
                // whether the first and last days can be selected depends on the time of day and
                // the zone offset.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val left =
                        Calendar.getInstance().run {
                            add(Calendar.DAY_OF_MONTH, -22)
                            timeInMillis
                        }
                    val right =
                        Calendar.getInstance().run {
                            add(Calendar.MONTH, 9)
                            timeInMillis
                        }
                    // `Range.contains` is inclusive at both ends. `left` is always earlier than
                    // `right`, so the Range constructor's lower-not-above-upper check holds.
                    return Range(left, right).contains(utcTimeMillis)
                }
            },
        )

    // The block reads no state, so `derivedStateOf` computes once and `remember` keeps one
    // formatter instance. Its `timeZone` is later overwritten on each headline render.
    val simpleDateFormat by
        remember {
            derivedStateOf {
                SimpleDateFormat("d MMM yyyy", Locale.getDefault())
            }
        }

    Column {
        // Label text above the field, taken from string resources.
        Text(
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
            text = stringResource(string.ob_create_baby_expected_due_date),
            style = Typography.proximaNovaBold(14),
            color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora)
        )
        // The dialog exists only while the flag is true, and both of its exits set the flag back
        // to false.
        if (showDatePickerDialog.value) {
            // These colours style the dialog container. The inner `DatePicker` gets its own set,
            // which adds the selected-year colours.
            val colors = DatePickerDefaults.colors(
                containerColor = Color.White,
                selectedDayContentColor = Color.White,
                selectedDayContainerColor = colorResource(color.cyvafenMainShade5),
                todayContentColor = colorResource(color.cyvafenMainShade5),
                todayDateBorderColor = colorResource(color.cyvafenMainShade5),
            )
            // Dismissing (back or tapping outside) only hides the dialog, and `babyBirthday` keeps
            // its previous value.
            DatePickerDialog(
                onDismissRequest = {
                    showDatePickerDialog.value = false
                },
                confirmButton = {
                    Button(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(color.cyvafenMainShade5),
                            contentColor = Color.White
                        ),
                        onClick = {
                            datePickerState.selectedDateMillis?.let { selectedDateMillis ->
                                babyBirthday.value = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
                                    // The picker reports the start of the chosen day in UTC. A UTC
                                    // calendar therefore keeps the day, month and year fields
                                    // equal to the picked date. If nothing is selected, the value
                                    // stays unchanged but the dialog still closes.
                                    timeInMillis = selectedDateMillis
                                }
                            }
                            showDatePickerDialog.value = false
                        },
                        content = {
                            Text(text = stringResource(com.cyvafen.utilitiesandroid.R.string.accept))
                        }
                    )
                },
                shape = ShapeDefaults.ExtraSmall,
                colors = colors,
                content = {
                    val datePickerColors = DatePickerDefaults.colors(
                        containerColor = Color.White,
                        selectedDayContentColor = Color.White,
                        selectedDayContainerColor = colorResource(color.cyvafenMainShade5),
                        todayContentColor = colorResource(color.cyvafenMainShade5),
                        todayDateBorderColor = colorResource(color.cyvafenMainShade5),
                        selectedYearContainerColor = colorResource(color.cyvafenMainShade5),
                        selectedYearContentColor = Color.White,
                    )
                    DatePicker(
                        state = datePickerState,
                        title = {
                        },
                        headline = {
                            datePickerState.selectedDateMillis?.let { selectedDateMillis ->
                                val selectedDate = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
                                    // The headline recomposes whenever the selection changes. With
                                    // no selection the `let` is skipped and the headline area is
                                    // empty.
                                    timeInMillis = selectedDateMillis
                                }
                                // Aligns the shared formatter with the UTC calendar. Without this,
                                // a negative local offset would print the previous day.
                                simpleDateFormat.timeZone = selectedDate.timeZone
                                // The pattern yields day, abbreviated month and year separated by
                                // spaces. Each piece is capitalised so that lower-case month
                                // abbreviations in some locales get an upper-case first letter;
                                // digits pass through unchanged.
                                val selectedString =
                                    simpleDateFormat.format(selectedDate.time).split(" ").joinToString(separator = " ") {
                                        // `capitalizeFirstChar` is applied to each space-separated
                                        // token independently.
                                        it.capitalizeFirstChar()
                                    }
                                // Large, centred, full-width headline showing the formatted
                                // selection.
                                Text(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                                    text = selectedString,
                                    textAlign = TextAlign.Center,
                                    style = Typography.proximaNovaNormal(28),
                                )
                            }
                        },
                        showModeToggle = false,
                        colors = datePickerColors
                    )
                }
            )
        }
        // The field itself shows the stored date and only opens the dialog; it never edits the
        // date.
        OutlinedButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(56.dp),
            onClick = {
                showDatePickerDialog.value = true
            },
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(1.dp, colorResource(color.iron)),
            contentPadding =
                PaddingValues(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            content = {
                Row {
                    // `Calendar.MONTH` is zero-based, hence the +1. Fields are not zero-padded, so
                    // day 5 with month index 0 shows as "5/1/" followed by the year. Fields are
                    // read in the calendar's own zone: UTC after a confirm, or the default zone
                    // for a calendar like the preview's `getInstance()`.
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = "${babyBirthday.value.get(Calendar.DAY_OF_MONTH)}/${babyBirthday.value.get(
                            Calendar.MONTH
                        ) + 1}/${babyBirthday.value.get(Calendar.YEAR)}",
                        fontSize = 14.sp,
                        style = Typography.proximaNovaNormal(14),
                        color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                    )
                    // Decorative calendar icon. Its null `contentDescription` makes accessibility
                    // services skip it, and the tint is the label colour at 40% alpha.
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(drawable.ic_calendar),
                        contentDescription = null,
                        tint = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora).copy(0.4f)
                    )
                }
            }
        )
    }
}
