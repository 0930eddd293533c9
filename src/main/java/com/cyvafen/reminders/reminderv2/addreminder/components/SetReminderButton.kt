/*
 * Provides a full-width save button that turns the chosen category, set of day ids and hour and
 * minute into one UiAction for the caller to handle. Whether a reminder id is passed decides
 * between an update action and a save action. The enabled flag drives both whether the button can
 * be clicked and its container color. A preview renders the button disabled with sample data.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.reminders.reminderv2.addreminder.TimeState
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.fakeReminderSettings
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes no reminder id, so a click would take the save path, and it starts the button
 * disabled.
 */
@Preview(showBackground = true)
@Composable
private fun SetReminderButtonPreview() {
    val timeState = remember { mutableStateOf(TimeState(hour = 12, minute = 30)) }
    SetReminderButton(
        source = Source.TAP,
        reminderId = null,
        categorySelected = RemindersCategory.PLAY,
        isBtnEnable = mutableStateOf(false),
        daySelected = fakeReminderSettings.map { it.dayId }.toSet(),
        timeState = timeState,
        onUiAction = {},
    )
}

/**
 * isBtnEnable is read during composition, so a change to it recomposes the button, while timeState
 * is read only inside onClick, so each click sends the hour and minute current at that moment.
 */
@Composable
fun SetReminderButton(
    source: Source,
    reminderId: Int?,
    categorySelected: RemindersCategory,
    isBtnEnable: MutableState<Boolean>,
    daySelected: Set<Int>,
    timeState: State<TimeState>,
    onUiAction: (UiAction) -> Unit,
) {
    Button(
        onClick = {
            // An existing reminder is updated, otherwise a new one is saved
            if (reminderId != null) {
                // The update always sends enable = true and passes the day ids as reminderIdList,
                // and source is not part of this action.
                onUiAction(
                    UiAction.OnUpdateReminderClick(
                        enable = true,
                        reminderId = reminderId,
                        categoryId = categorySelected.categoryId,
                        reminderIdList = daySelected,
                        hourOfDay = timeState.value.hour,
                        minute = timeState.value.minute,
                    )
                )
            } else {
                // Only the save action carries source, and with the preview state of hour 12 and
                // minute 30 it would send hourOfDay = 12 and minute = 30.
                onUiAction(
                    UiAction.OnSaveReminderClick(
                        category = categorySelected.categoryId,
                        reminderIdList = daySelected,
                        hourOfDay = timeState.value.hour,
                        minute = timeState.value.minute,
                        source = source,
                    )
                )
            }
        },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(56.dp),
        enabled = isBtnEnable.value,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isBtnEnable.value) colorResource(R.color.cyvafenMainShade5) else colorResource(
                R.color.iron
            ),
        ),
    ) {
        // The explicit fontFamily from the theme's bodyLarge overrides the font family in the bold
        // style, and the style's other attributes still apply.
        Text(
            text = "Save",
            fontFamily = MaterialTheme.typography.bodyLarge.fontFamily,
            style = Typography.proximaNovaBold(16),
            color = Color.White,
        )
    }
}
