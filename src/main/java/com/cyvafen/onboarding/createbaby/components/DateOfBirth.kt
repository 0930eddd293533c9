/*
 * Shows a baby-birthday field as an outlined button with the date and, when the shared dialog flag
 * is true, a Material 3 date picker dialog. The caller owns both states: the button sets the flag,
 * and the dialog's OK or dismiss clears it. The picker works in UTC midnight milliseconds, so the
 * code shifts the stored Calendar into the picker by the local offset. On confirm it stores a new
 * UTC GregorianCalendar, which the button then reads field by field to show the day.
 */
package com.cyvafen.onboarding.createbaby.components

import android.util.Range
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.onboarding.R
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
 * Preview with the dialog closed and the birthday set to the current moment in the default time
 * zone.
 */
@Composable
@Preview(showBackground = true)
private fun DateOfBirthPreview() {
    DateOfBirth(
        remember { mutableStateOf(false) },
        remember { mutableStateOf(Calendar.getInstance()) },
    )
}

/**
 * Both parameters are hoisted state: this composable reads and writes them, and writing either one
 * recomposes the caller's copy.
 */
@Composable
fun DateOfBirth(
    showDatePickerDialog: MutableState<Boolean>,
    babyBirthday: MutableState<Calendar>,
) {
    // The picker works in UTC, so shift the stored birthday by the local offset to keep the same day
    val initialDateOnUTCTimeZone = TimeZone.getDefault().let { calendarTimeZone ->
        val offset = calendarTimeZone.getOffset(babyBirthday.value.timeInMillis)
        // Example: at UTC+2, a birthday of 5 Mar 00:00 local is 4 Mar 22:00 UTC; adding 7,200,000
        // ms gives 5 Mar 00:00 UTC, so the picker opens on 5 Mar.
        babyBirthday.value.timeInMillis.plus(offset)
    }
    // The year list runs from the current UTC year minus six through the current UTC year. In 2024
    // that is 2018..2024, and both ends are inclusive.
    val babyDateMinimum = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        add(Calendar.YEAR, -6)
    }.get(Calendar.YEAR)
    val babyDateMaximum =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR)

    // The initial selection, year range and selectable-day test are taken when the state is first
    // remembered and are not recomputed on later recompositions.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDateOnUTCTimeZone,
        yearRange = babyDateMinimum..babyDateMaximum,
        selectableDates = object : SelectableDates {
            // The picker calls this with a UTC-midnight instant for each day it draws. The bounds
            // are recomputed from the current clock on every call.
            override fun isSelectableDate(selectedDateMillis: Long): Boolean {
                val timeZoneOffset = TimeZone.getDefault().getOffset(selectedDateMillis)
                val babyDateMin = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -6)
                }.timeInMillis
                // The upper bound is now plus the local offset, so at UTC+2 it is two hours past
                // now. The lower bound is exactly six years before now, with no offset added.
                val babyDateMax = Calendar.getInstance().timeInMillis + timeZoneOffset
                // Range.contains is inclusive at both ends, so a day exactly on either bound stays
                // selectable.
                return Range(babyDateMin, babyDateMax).contains(selectedDateMillis)
            }
        },
    )

    // The derivedStateOf block reads no snapshot state, so this one formatter instance is kept
    // across recompositions. The headline below changes its time zone in place.
    val datePickerParsedDate by remember {
        derivedStateOf {
            SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.ob_create_baby_profile_baby_birthday),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = colorResource(id = color.tundora),
            style = Typography.proximaNovaBold(14),
        )
        // The dialog is only composed while the flag is true, and closing it removes it from
        // composition.
        if (showDatePickerDialog.value) {
            val colors = DatePickerDefaults.colors(
                containerColor = Color.White,
                selectedDayContentColor = Color.White,
                selectedDayContainerColor = colorResource(id = color.cyvafenMainShade5),
                todayContentColor = colorResource(id = color.cyvafenMainShade5),
                todayDateBorderColor = colorResource(id = color.cyvafenMainShade5),
            )
            // Dismissing outside the dialog only clears the flag and leaves the birthday
            // unchanged.
            DatePickerDialog(
                onDismissRequest = {
                    showDatePickerDialog.value = false
                },
                confirmButton = {
                    Button(
                        onClick = {
                            datePickerState.selectedDateMillis?.let {
                                // The picker's millis is a UTC midnight, so a UTC calendar keeps
                                // the chosen day in its DAY_OF_MONTH field. OK always closes the
                                // dialog, even when nothing is selected.
                                val selectedDate =
                                    GregorianCalendar(TimeZone.getTimeZone("UTC"))
                                selectedDate.timeInMillis = it
                                babyBirthday.value = selectedDate
                            }
                            showDatePickerDialog.value = false
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = color.cyvafenMainShade5),
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(stringResource(id = R.string.ob_general_ok_all_caps))
                    }
                },
                shape = ShapeDefaults.ExtraSmall,
                colors = colors,
            ) {
                // The same colours as the dialog, plus the selected-year colours used by the year
                // list.
                val datePickerColors = DatePickerDefaults.colors(
                    containerColor = Color.White,
                    selectedDayContentColor = Color.White,
                    selectedDayContainerColor = colorResource(id = color.cyvafenMainShade5),
                    todayContentColor = colorResource(id = color.cyvafenMainShade5),
                    todayDateBorderColor = colorResource(id = color.cyvafenMainShade5),
                    selectedYearContainerColor = colorResource(id = color.cyvafenMainShade5),
                    selectedYearContentColor = Color.White,
                )
                // The title is empty and the mode toggle is hidden, so only the calendar view and
                // the custom headline are shown.
                DatePicker(
                    state = datePickerState,
                    title = {},
                    headline = {
                        datePickerState.selectedDateMillis?.let { timeInMillis ->
                            val selectedDate =
                                GregorianCalendar(TimeZone.getTimeZone("UTC"))
                            selectedDate.timeInMillis = timeInMillis
                            // The shared formatter is set to UTC before each format, so the
                            // headline shows the picked day rather than the day in the local zone.
                            datePickerParsedDate.timeZone =
                                selectedDate.timeZone
                            // "d MMM yyyy" is split on spaces and each word goes through
                            // capitalizeFirstChar. For example, a month abbreviation that the
                            // locale writes in lower case gets a capital first letter, as in "5
                            // Mar 2024".
                            Text(
                                text = datePickerParsedDate.format(selectedDate.time)
                                    .split(" ")
                                    .joinToString(" ") { it.capitalizeFirstChar() },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                                textAlign = TextAlign.Center,
                                style = Typography.proximaNovaNormal(28),
                            )
                        }
                    },
                    showModeToggle = false,
                    colors = datePickerColors,
                )
            }
        }
        // Tapping the field only opens the dialog. The birthday changes only through the dialog's
        // OK button.
        OutlinedButton(
            onClick = {
                showDatePickerDialog.value = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(1.dp, colorResource(id = color.iron)),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The date is shown as d/M/yyyy with no zero padding, using the calendar's own
                // time zone. Calendar.MONTH counts from zero, hence the +1, so 5 March 2024 shows
                // as "5/3/2024".
                Text(
                    text = "${babyBirthday.value.get(Calendar.DAY_OF_MONTH)}/${
                        babyBirthday.value.get(
                            Calendar.MONTH
                        ) + 1
                    }/${babyBirthday.value.get(Calendar.YEAR)}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = colorResource(id = color.tundora),
                    fontSize = 14.sp,
                    style = Typography.proximaNovaNormal(14),
                )
                // The icon has no content description, so accessibility services skip it and rely
                // on the date text.
                Icon(
                    painter = painterResource(id = drawable.ic_calendar),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(id = color.tundora).copy(alpha = 0.4f),
                )
            }
        }
    }
}
