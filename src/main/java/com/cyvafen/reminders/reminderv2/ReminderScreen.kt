/*
 * Shows a bottom sheet where the user picks weekdays and a time of day, then asks for a daily
 * reminder. ReminderScreen reads the view model's state and hands it to ReminderContent, which
 * hosts the header and WeekDaySection. That section seeds a set of selected day ids, and
 * WeekDaySelector shares this set with every DayButton. It also shares a remembered TimeState
 * between TimeSelectorButton and SetReminderButton. Chip taps and picker choices change only this
 * local state; the caller hears of them only through onUiAction, as OnReminderClick with the days
 * and time, or as OnCollapse when the sheet is dismissed.
 */
package com.cyvafen.reminders.reminderv2

import android.app.TimePickerDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.model.reminder.ReminderSetting
import com.cyvafen.reminders.R
import com.cyvafen.utilitiesandroid.SnapshotStateSet
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.mutableStateSetOf
import java.util.Calendar

@Composable
fun ReminderScreen(
    viewModel: ReminderViewModel,
    onUiAction: (UiAction) -> Unit,
) {
    // collectAsState needs a StateFlow and recomposes this function with each new value; only the
    // current value is passed down.
    val reminderState = viewModel.state.collectAsState()
    ReminderContent(reminderState.value, onUiAction)
}

/**
 * Shows a label and a button that opens the system time picker; the button is disabled until a day
 * is chosen, and it both reads and writes the shared timeState.
 */
@Composable
fun TimeSelectorButton(
    timeState: MutableState<TimeState>,
    isNotEmptySelection: Boolean,
) {
    Text(
        text = stringResource(id = R.string.daily_reminders_at_this_time_label),
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.charleston_green),
        textAlign = TextAlign.Start,
        lineHeight = 14.sp,
        style = Typography.proximaNovaSemiBold(14),
    )

    val context = LocalContext.current
    // Remembered, so the same Calendar survives recompositions; the picker callback sets its
    // fields, while the time shown comes from timeState.
    val calendar = remember { Calendar.getInstance() }
    // The dialog opens on the current timeState and uses a 12-hour clock, given by the false
    // argument. Choosing a time writes a new TimeState, which updates this button's text and is
    // what SetReminderButton later sends.
    OutlinedButton(
        onClick = {
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    timeState.value = TimeState(hour, minute)
                },
                timeState.value.hour,
                timeState.value.minute,
                false,
            ).show()
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(16.dp),
        enabled = isNotEmptySelection,
        shape = RectangleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = if (isNotEmptySelection) {
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue)
            } else {
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron)
            },
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron),
        ),
    ) {
        Image(
            painter = painterResource(id = R.drawable.reminder_time),
            contentDescription = "Select Time",
            modifier = Modifier.size(ButtonDefaults.IconSize),
        )
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        // timeString is read from the state on each composition, so the label follows every picker
        // choice.
        Text(
            text = timeState.value.timeString,
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = Typography.proximaNovaNormal(14),
        )
    }
}

/**
 * Lays out the day chips, then the time and set buttons, which all work on the one selection set
 * passed in.
 */
@Composable
fun WeekDaySelector(
    daySelected: SnapshotStateSet<Int>,
    onUiAction: (UiAction) -> Unit,
) {
    // Day names come from a string array resource; each name's position in that array becomes the
    // day id kept in the selection set.
    val list = LocalContext
        .current.resources
        .getStringArray(R.array.daily_reminders_week_days).toMutableList()
    // Starts at 12:30 and is remembered, so a picked time persists across recompositions; the same
    // state object is written by TimeSelectorButton and read by SetReminderButton.
    val timeState = rememberTimeState(12, 30)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // chunked(4) lays the names out four per row, so eight names give two rows of four and
        // seven names give rows of four and three.
        for (daysPerRow in list.chunked(4)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                for (day in daysPerRow) {
                    // indexOf returns the first index holding this text, so the id is the name's
                    // array position, the same number stored in daySelected.
                    val position = list.indexOf(day)
                    // A fresh ReminderSetting is built on every composition with isSelected taken
                    // from the set, so the set decides each chip's colors.
                    DayButton(
                        reminderSetting = ReminderSetting(
                            dayId = position,
                            weekDay = day,
                            isSelected = daySelected.contains(position),
                        ),
                        daysSelected = daySelected,
                    )
                }
            }
        }
    }
    // Both buttons are enabled only while at least one day is selected.
    TimeSelectorButton(timeState, daySelected.isNotEmpty())
    Spacer(modifier = Modifier.width(8.dp))

    SetReminderButton(
        isNotEmptySelection = daySelected.isNotEmpty(),
        daySelected = daySelected,
        timeState = timeState,
        onUiAction = onUiAction,
    )
    Spacer(modifier = Modifier.width(8.dp))
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ReminderContent(reminderState: ReminderState, onUiAction: (UiAction) -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // stop.
    val modalBottomSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val shape = ShapeDefaults.ExtraLarge
    // Dismissal only reports OnCollapse; the sheet stays shown while this composable is composed,
    // so whoever handles that action decides whether it goes away. Only the top corners are
    // rounded, since the bottom two are set to zero, and no drag handle is drawn.
    ModalBottomSheet(
        onDismissRequest = { onUiAction(UiAction.OnCollapse) },
        sheetState = modalBottomSheetState,
        shape = shape.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null,
    ) {
        // Bottom padding equals the navigation bar inset even while the bars are hidden, keeping
        // the buttons clear of where the bar sits.
        Column(
            modifier = Modifier
                .padding(
                    bottom = WindowInsets
                        .navigationBarsIgnoringVisibility
                        .asPaddingValues()
                        .calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ReminderHeader()
            WeekDaySection(reminderState, onUiAction)
        }
    }
}

@Composable
fun ReminderHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes 30 percent of the row width; the image fills the rest and is drawn
        // aligned to the top end.
        Text(
            text = stringResource(id = R.string.daily_reminders_header),
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .fillMaxWidth(0.3F),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = Typography.proximaNovaBold(24),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(id = R.drawable.daily_reminders_header),
            contentDescription = "ReminderHeader image",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.TopEnd,
        )
    }
}

@Composable
fun WeekDaySection(reminderState: ReminderState, onUiAction: (UiAction) -> Unit) {
    // remember has no key, so the set is seeded from daySelectedList only at first composition,
    // and later ReminderState values do not reset the user's choices. For example, a list with
    // dayIds 1 and 3 starts with chips 1 and 3 selected.
    val daySelected = remember {
        mutableStateSetOf<Int>().apply {
            addAll(reminderState.daySelectedList.map { it.dayId })
        }
    }
    Text(
        text = stringResource(id = R.string.daily_reminders_day_label),
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.charleston_green),
        textAlign = TextAlign.Start,
        lineHeight = 14.sp,
        style = Typography.proximaNovaSemiBold(14),
    )
    WeekDaySelector(daySelected, onUiAction)
}

/**
 * One chip toggles its own day id in the shared set, following the exclusive-day rule in its click
 * handler.
 */
@Composable
fun DayButton(
    reminderSetting: ReminderSetting,
    daysSelected: SnapshotStateSet<Int>,
) {
    // Text is white on the filled green chip and black on the transparent one.
    val textContentColor = if (reminderSetting.isSelected) Color.White else Color.Black
    SuggestionChip(
        onClick = {
            // Day 7 is exclusive: choosing it clears the other days, choosing another day drops it.
            val isSunday = reminderSetting.dayId == 7
            val isSelected = daysSelected.contains(reminderSetting.dayId)
            if (isSunday) {
                // Example: with {1, 3} selected, tapping day 7 gives {7}, and tapping 7 again
                // while it is selected empties the set.
                if (isSelected) {
                    daysSelected.clear()
                } else {
                    daysSelected.clear()
                    daysSelected.add(reminderSetting.dayId)
                }
            } else {
                // Example: with {7} selected, tapping day 2 gives {2}; tapping 2 again gives an
                // empty set.
                if (isSelected) {
                    daysSelected.remove(reminderSetting.dayId)
                } else {
                    // Removing 7 first keeps the exclusive day from sharing the set with a
                    // weekday; remove does nothing when 7 is absent.
                    daysSelected.remove(7)
                    daysSelected.add(reminderSetting.dayId)
                }
            }
            reminderSetting.isSelected = !isSelected
        },
        label = {
            Text(
                text = reminderSetting.weekDay,
                color = textContentColor,
                style = Typography.proximaNovaNormal(14),
            )
        },
        modifier = Modifier.padding(4.dp),
        shape = RoundedCornerShape(50),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = if (reminderSetting.isSelected) {
                // Selected chips are filled and outlined in the same green; unselected chips are
                // transparent with an iron-colored border.
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.medium_green)
            } else {
                Color.Transparent
            },
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (reminderSetting.isSelected) {
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.medium_green)
            } else {
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron)
            },
        ),
    )
}

/**
 * Sends the chosen days and time to the caller and is disabled while nothing is selected.
 */
@Composable
fun SetReminderButton(
    isNotEmptySelection: Boolean,
    daySelected: Set<Int>,
    timeState: State<TimeState>,
    onUiAction: (UiAction) -> Unit,
) {
    // The day list follows the set's iteration order, and hour and minute are read at click time,
    // so the latest picker choice is what gets sent.
    Button(
        onClick = {
            onUiAction(
                UiAction.OnReminderClick(daySelected.toList(), timeState.value.hour, timeState.value.minute),
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        enabled = isNotEmptySelection,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isNotEmptySelection) {
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.medium_green)
            } else {
                colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron)
            },
        ),
    ) {
        Text(
            text = stringResource(id = R.string.daily_reminders_set_button),
            color = Color.White,
            style = Typography.proximaNovaNormal(14),
        )
    }
}

@Composable
fun rememberTimeState(
    hour: Int = 0,
    minute: Int = 0,
): MutableState<TimeState> {
    // remember has no key, so hour and minute are used only at first composition; passing other
    // values later does not reset the state.
    return remember {
        mutableStateOf(
            TimeState(
                hour = hour,
                minute = minute,
            ),
        )
    }
}
