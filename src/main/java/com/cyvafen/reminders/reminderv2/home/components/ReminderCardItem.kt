/*
 * Draws one reminder as a card row with three parts: its UTC time shown as local HH:mm, a
 * horizontal strip of weekday abbreviations with the reminder's days highlighted, and an enable
 * switch. ReminderCardItem holds no business logic and passes every user action to the caller
 * through onUiAction. Tapping the time or any day label sends the same OnReminderClick with the
 * reminder and categoryId. The switch sends OnUpdateReminderSwitch with the new value.
 * ReminderDayText draws a single day label, and ReminderItemPreview renders the card with sample
 * data.
 */
package com.cyvafen.reminders.reminderv2.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.reminder.Reminder
import com.cyvafen.model.reminder.ReminderDay
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.fakeReminderHomeData
import com.cyvafen.utilities.convertUtcStringToLocalTime
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun ReminderCardItem(
    categoryId: Int,
    reminder: Reminder,
    onUiAction: (UiAction) -> Unit,
) {
    val localReminderDays = reminder.dayList
    // Keyed on the reminder's day list, so a different list rebuilds this state. Nothing in the
    // shown code assigns days, so it always mirrors reminder.dayList.
    var days by remember(localReminderDays) {
        mutableStateOf(reminder.dayList)
    }
    // The order of this resource array decides which day number each label stands for, through the
    // 1-based check in the day strip below.
    val daysOfWeek = stringArrayResource(id = R.array.daily_reminders_week_days_abv)
    // Held locally so the switch moves at once when tapped. Its first value comes from
    // reminder.enabled, and it starts again from that value when it or the reminder changes.
    var isChecked by remember(reminder.id, reminder.enabled) { mutableStateOf(value = reminder.enabled) }
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 2.dp, vertical = 10.dp)
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(color.cyvafenWhite),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
        border = BorderStroke(
            width = 0.2.dp,
            color = colorResource(id = color.cyvafenWhite),
        ),
    ) {
        // The time takes its natural width and the day strip has weight 1f, so the strip fills
        // whatever the switch and time leave. The switch updates isChecked before calling
        // onUiAction, so it moves without waiting for the caller to supply a new reminder.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Time
            Text(
                text = convertUtcStringToLocalTime(reminder.timeUtc, format = "HH:mm"),
                modifier = Modifier.clickableOnce {
                    onUiAction(UiAction.OnReminderClick(reminder, categoryId))
                },
                style = Typography.proximaNovaWithWeight(size = 19, fontWeight = FontWeight.Bold),
            )
            // Days
            LazyRow(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Day numbers in the list are 1-based while indices start at 0. The label at index
                // 0 is selected when days contains 1, and the label at index 6 when it contains 7.
                itemsIndexed(daysOfWeek) { index, stringDay ->
                    val reminderDays = ReminderDay(stringDay, isSelected = days.contains(index + 1))
                    ReminderDayText(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        reminderDay = reminderDays,
                    ) {
                        // A day label does not toggle that day. It sends the same reminder click
                        // as tapping the time.
                        onUiAction(UiAction.OnReminderClick(reminder, categoryId))
                    }
                }
            }
            // Enabled
            Switch(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    onUiAction(
                        UiAction.OnUpdateReminderSwitch(
                            enable = it,
                            reminderId = reminder.id,
                            categoryId,
                        ),
                    )
                },
                modifier = Modifier
                    .padding(vertical = 8.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(color.cyvafenWhite),
                    checkedTrackColor = colorResource(color.cyvafenMainShade5),
                    uncheckedThumbColor = colorResource(color.cyvafenWhite),
                    uncheckedTrackColor = colorResource(id = color.gull_gray),
                ),
            )
        }
    }
}

/**
 * The colour comes only from isSelected: cyvafenMainShade5 when selected and gull_gray otherwise.
 * The whole label is clickable and forwards straight to onClick.
 */
@Composable
fun ReminderDayText(modifier: Modifier, reminderDay: ReminderDay, onClick: () -> Unit) {
    val textColor =
        if (reminderDay.isSelected) {
            colorResource(id = color.cyvafenMainShade5)
        } else {
            colorResource(
                id = color.gull_gray,
            )
        }
    Text(
        text = reminderDay.day,
        modifier = modifier
            .clickable {
                onClick.invoke()
            },
        color = textColor,
        style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.SemiBold),
    )
}

@Preview(showBackground = true)
@Composable
fun ReminderItemPreview() {
    // Uses category 1 and the sample reminder; the empty trailing lambda drops every action.
    ReminderCardItem(categoryId = 1, reminder = fakeReminderHomeData.reminderItem) {
    }
}
