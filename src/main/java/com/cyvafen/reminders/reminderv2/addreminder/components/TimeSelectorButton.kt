/*
 * Renders a full-width outlined button that shows a time and lets the user change it through the
 * platform time picker dialog. The caller owns the time as a MutableState<TimeState>: the dialog
 * opens on the stored hour and minute, and a confirmed pick writes a new TimeState back into that
 * state. Writing the state recomposes every reader, including this button's label. The
 * isNotEmptySelection flag both enables the button and picks its content colour.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import android.app.TimePickerDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.addreminder.TimeState
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Calendar

@Composable
fun TimeSelectorButton(
    timeState: MutableState<TimeState>,
    isNotEmptySelection: Boolean,
    onDataChange: () -> Unit,
) {
    val context = LocalContext.current
    val calendar = remember { Calendar.getInstance() }
    // onDataChange runs on every tap, before any time is chosen, so it fires even if the dialog is
    // later dismissed. The dialog opens on the current hour and minute, and the final false asks
    // for a 12-hour display, while the callback still delivers hour as 0 to 23.
    OutlinedButton(
        onClick = {
            onDataChange()
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    // Assigning a new TimeState, rather than changing fields, is what makes
                    // Compose redraw the label; a pick of 9:05 PM stores TimeState(21, 5).
                    timeState.value = TimeState(hour, minute)
                },
                timeState.value.hour,
                timeState.value.minute,
                false
            ).show()
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(16.dp),
        shape = RectangleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = if (isNotEmptySelection) {
                // When the button is enabled the content is blue; when disabled it falls back to
                // iron, the same colour as the border.
                colorResource(id = UtilitiesR.color.newCyvafenBlue)
            } else {
                colorResource(id = UtilitiesR.color.iron)
            }
        ),
        border = BorderStroke(1.dp, colorResource(id = UtilitiesR.color.iron)),
        enabled = isNotEmptySelection
    ) {
        Image(
            painter = painterResource(id = R.drawable.reminder_time),
            contentDescription = "Select Time",
            modifier = Modifier.size(ButtonDefaults.IconSize)
        )
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        // The label shows whatever timeString the current TimeState formats, so its wording
        // depends on TimeState.
        Text(
            text = timeState.value.timeString,
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(),
            color = colorResource(id = UtilitiesR.color.tundora),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = Typography.proximaNovaNormal(14)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TimeSelectorPreview() {
    // Starts at 12:30 with isNotEmptySelection false, so the preview shows the disabled, grey
    // state.
    val timeState = remember { mutableStateOf(TimeState(12, 30)) }
    TimeSelectorButton(
        timeState = timeState,
        isNotEmptySelection = false,
        onDataChange = {}
    )
}
