/*
 * Shows a birth date as MM/dd/yyyy in an outlined button that opens a Material3 date picker
 * dialog, limited to a window of days around today. An ISO `date` string comes in, is parsed to
 * UTC-midnight epoch millis, clamped to the window, copied into the caller's `babyBirthday` state
 * and used to seed the picker. Confirming the dialog writes the chosen millis back into
 * `babyBirthday` and reports it through `onDateSelected` as an ISO string. Every conversion uses
 * UTC, so the picker's millis, the stored calendar and the displayed day all name the same
 * calendar day. The caller shares `showDatePickerDialog`, and `userRol` 3 dims the text and keeps
 * the dialog closed.
 */
package com.cyvafen.utilitiesandroid.compose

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * The window depends on `bornBaby`: true allows the last 6 years up to today, false allows 3 weeks
 * back through 40 weeks ahead. For example, on 2024-06-10 with `bornBaby` false, the window is
 * 2024-05-20 to 2025-03-17.
 */
@Composable
fun DateOfBirth(
    title: Int,
    userRol: Int,
    bornBaby: Boolean,
    showDatePickerDialog: MutableState<Boolean>,
    babyBirthday: MutableState<Calendar>,
    /** ISO-8601 `yyyy-MM-dd` date. */
    date: String,
    onDateSelected: (String) -> Unit
) {
    val utcZone = ZoneOffset.UTC
    val utcTz = TimeZone.getTimeZone("UTC")
    // `remember` has no key here, so today and both bounds are computed once, when this composable
    // enters composition.
    val today = remember { LocalDate.now(utcZone) }
    val minimumDate = remember {
        if (bornBaby) today.minusYears(6) else today.minusWeeks(3)
    }
    val maximumDate = remember {
        if (bornBaby) today else today.plusWeeks(40)
    }

    // The picker reports dates as UTC-midnight millis, so the bounds are converted the same way
    // for comparison.
    val minMillisUtc = remember { minimumDate.utcMidnightMillis() }
    val maxMillisUtc = remember { maximumDate.utcMidnightMillis() }

    // Surrounding whitespace is trimmed. A blank or malformed string such as "2024-02-30" fails to
    // parse and falls back to the latest allowed date.
    val birthdayMillis = remember(date) {
        runCatching {
            LocalDate.parse(date.trim(), DateTimeFormatter.ISO_LOCAL_DATE).utcMidnightMillis()
        }.getOrElse { maxMillisUtc }
    }
    // Out-of-window dates snap to the nearest bound. For example, with `bornBaby` true, a date 10
    // years ago becomes the date 6 years ago.
    val initialDateMillis = birthdayMillis.coerceIn(minMillisUtc, maxMillisUtc)

    // This keeps the shared calendar in step with the clamped input. The equality check skips
    // writing a new Calendar object, and so skips a needless state change, when the value already
    // matches.
    LaunchedEffect(initialDateMillis) {
        if (babyBirthday.value.timeInMillis != initialDateMillis) {
            // A UTC calendar keeps its day fields in agreement with the UTC-midnight millis.
            babyBirthday.value = GregorianCalendar(utcTz).apply {
                timeInMillis = initialDateMillis
            }
        }
    }

    // Recreate the picker state whenever the initial date changes.
    key(initialDateMillis) {
        // Because of the key, the picker state is rebuilt with the new selection whenever the
        // clamped input date changes. `yearRange` only limits which years are offered, and
        // `selectableDates` enforces the exact first and last day.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialDateMillis,
            yearRange = IntRange(minimumDate.year, maximumDate.year),
            selectableDates = object : SelectableDates {
                // The range is inclusive, so both the minimum and maximum days can be picked.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    utcTimeMillis in minMillisUtc..maxMillisUtc
            }
        )
        // The title sits above the button, and the dialog, while it is open, is composed in the
        // same column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Role 3 draws the title at half opacity. The same rule applies to the dialog title
            // and the button text.
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = if (userRol != 3) colorResource(R.color.tundora)
                else colorResource(R.color.tundora).copy(alpha = .5f),
                style = Typography.proximaNovaSemiBold(14)
            )

            // Confirm, cancel and an outside dismissal all set the shared flag back to false,
            // which removes the dialog from composition.
            if (showDatePickerDialog.value) {
                DatePickerDialog(
                    onDismissRequest = { showDatePickerDialog.value = false },
                    confirmButton = {
                        Button(
                            onClick = {
                                datePickerState.selectedDateMillis?.let { millis ->
                                    babyBirthday.value = GregorianCalendar(utcTz).apply {
                                        timeInMillis = millis
                                    }
                                    // The millis are converted back to a calendar day in UTC,
                                    // which recovers exactly the day that was tapped. For example,
                                    // 1718064000000 becomes "2024-06-11".
                                    val selectedLocal = Instant.ofEpochMilli(millis)
                                        .atZone(utcZone)
                                        .toLocalDate()
                                    onDateSelected(selectedLocal.format(DateTimeFormatter.ISO_LOCAL_DATE))
                                }
                                showDatePickerDialog.value = false
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                contentColor = colorResource(R.color.cyvafenMainShade5)
                            )
                        ) { Text(stringResource(R.string.done)) }
                    },
                    dismissButton = {
                        Button(
                            onClick = { showDatePickerDialog.value = false },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                contentColor = colorResource(R.color.cyvafenMainShade5)
                            )
                        ) { Text(stringResource(R.string.cancel)) }
                    },
                    shape = ShapeDefaults.ExtraSmall,
                    colors = DatePickerDefaults.colors(
                        containerColor = Color.White,
                        selectedDayContentColor = Color.White,
                        selectedDayContainerColor = colorResource(R.color.cyvafenMainShade5),
                        todayContentColor = colorResource(R.color.cyvafenMainShade5),
                        todayDateBorderColor = colorResource(R.color.cyvafenMainShade5)
                    )
                ) {
                    // The headline shows the pending selection before it is confirmed, and it is
                    // empty when nothing is selected. With the mode toggle hidden, the only way to
                    // choose a date is the calendar grid.
                    DatePicker(
                        state = datePickerState,
                        title = {
                            Text(
                                text = stringResource(R.string.baby_birthday),
                                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp),
                                color = if (userRol != 3) {
                                    colorResource(R.color.tundora)
                                } else {
                                    colorResource(R.color.tundora).copy(alpha = .5f)
                                },
                                textAlign = TextAlign.Center,
                                style = Typography.proximaNovaBold(16)
                            )
                        },
                        headline = {
                            datePickerState.selectedDateMillis?.let { millis ->
                                Text(
                                    text = formatMdYFromUtcMillis(millis),
                                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                                    textAlign = TextAlign.Center,
                                    style = Typography.proximaNovaNormal(28)
                                )
                            }
                        },
                        showModeToggle = false,
                        colors = DatePickerDefaults.colors(
                            containerColor = Color.White,
                            selectedYearContentColor = Color.White,
                            selectedYearContainerColor = colorResource(R.color.cyvafenMainShade5),
                            selectedDayContentColor = Color.White,
                            selectedDayContainerColor = colorResource(R.color.cyvafenMainShade5),
                            todayContentColor = colorResource(R.color.cyvafenMainShade5),
                            todayDateBorderColor = colorResource(R.color.cyvafenMainShade5)
                        )
                    )
                }
            }

            // Role 3 makes the button inert because the flag is set to false instead of true.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                onClick = {
                    showDatePickerDialog.value = if (userRol == 3) false else true
                },
                shape = ShapeDefaults.ExtraSmall,
                border = BorderStroke(1.dp, colorResource(R.color.iron)),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The text shows `babyBirthday`, not `date`, so it shows the clamped value or
                    // the last confirmed pick.
                    Text(
                        formatMdYFromUtcMillis(babyBirthday.value.timeInMillis),
                        modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        color = if (userRol != 3) {
                            colorResource(R.color.tundora)
                        } else {
                            colorResource(R.color.tundora).copy(alpha = .5f)
                        },
                        style = Typography.proximaNovaSemiBold(14)
                    )
                    // The icon is decorative, so it has no content description for accessibility
                    // services.
                    Icon(
                        painter = painterResource(R.drawable.icon_calendar),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp),
                        tint = colorResource(R.color.tundora).copy(alpha = .4f)
                    )
                }
            }
        }
    }
}

/** Civil midnight as UTC epoch millis for [DatePicker]. */
private fun LocalDate.utcMidnightMillis(): Long =
    atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * The millis are read in UTC to match `utcMidnightMillis`, and `Locale.US` keeps the digits fixed.
 * For example, 0 formats as "01/01/1970".
 */
private fun formatMdYFromUtcMillis(millis: Long): String =
    Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
        .format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US))
