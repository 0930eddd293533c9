/*
 * Draws one weekday reminder chip whose text, fill and border colors follow the setting's
 * isSelected flag. On a tap, the chip edits the shared daysSelected set of day ids, flips its own
 * isSelected flag, and then calls onDataChange, in that order. The set change and the flag flip
 * therefore happen before the callback runs.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.reminder.ReminderSetting
import com.cyvafen.reminders.reminderv2.fakeReminderSetting
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.SnapshotStateSet
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the chip with the fake setting and an empty set, so a tap in interactive preview changes
 * only local state.
 */
@Preview(showBackground = true)
@Composable
private fun DayButtonPreview() {
    DayButton(
        modifier = Modifier,
        reminderSetting = fakeReminderSetting,
        daysSelected = SnapshotStateSet(),
        onDataChange = {}
    )
}

/**
 * The caller owns daysSelected and reminderSetting; this composable mutates both directly rather
 * than returning a new value.
 */
@Composable
fun DayButton(
    modifier: Modifier = Modifier,
    reminderSetting: ReminderSetting,
    daysSelected: SnapshotStateSet<Int>,
    onDataChange: () -> Unit
) {
    SuggestionChip(
        modifier = modifier,
        label = {
            Box(contentAlignment = Alignment.TopStart) {
                // Selected chips use the main shade in bold; unselected ones use half-transparent
                // tundora at normal weight, both at size 14.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.Center),
                    text = reminderSetting.weekDay,
                    textAlign = TextAlign.Center,
                    color = if (reminderSetting.isSelected) {
                        colorResource(id = R.color.cyvafenMainShade5)
                    } else {
                        colorResource(id = R.color.tundora).copy(alpha = .5f)
                    },
                    style = if (reminderSetting.isSelected) {
                        Typography.proximaNovaWithWeight(
                            size = 14,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Typography.proximaNovaWithWeight(
                            size = 14,
                            fontWeight = FontWeight.Normal
                        )
                    }
                )
            }
        },
        onClick = {
            // Day id 8 toggles every day of the week (ids 1 to 7)
            val isAll: Boolean = reminderSetting.dayId == 8
            val wasChecked = if (isAll) reminderSetting.isSelected else reminderSetting.dayId in daysSelected
            when {
                // The all-days entry reads its own flag instead of the set, because selecting it
                // stores ids 1 to 7, not 8.
                isAll && wasChecked -> {
                    daysSelected.clear()
                }

                // For example, with {2, 3} selected, tapping the unselected all chip gives {1, 2,
                // 3, 4, 5, 6, 7}.
                isAll && !wasChecked -> {
                    daysSelected.clear()
                    daysSelected += 1..7
                }

                // A single day is removed even if it was added by the all chip, so {1..7} becomes
                // {1, 2, 3, 5, 6, 7} after tapping day 4.
                !isAll && wasChecked -> {
                    daysSelected -= reminderSetting.dayId
                }

                else -> {
                    // Dropping 8 before adding keeps a day pick from sitting beside the all id, so
                    // {8} becomes {5} after tapping day 5.
                    daysSelected -= 8
                    daysSelected += reminderSetting.dayId
                }
            }
            reminderSetting.isSelected = !wasChecked

            onDataChange()
        },
        shape = RoundedCornerShape(50),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = if (reminderSetting.isSelected) {
                // The selected fill is the border color at 20% alpha, so the chip reads as tinted,
                // not solid.
                colorResource(id = R.color.cyvafenMainShade5).copy(alpha = 0.2f)
            } else {
                Color.Transparent
            }
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (reminderSetting.isSelected) {
                // The border switches between the main shade and iron using the same flag as the
                // fill and text.
                colorResource(id = R.color.cyvafenMainShade5)
            } else {
                colorResource(id = R.color.iron)
            }
        )
    )
}
