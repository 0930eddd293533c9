/*
 * Shows a full-width button that only reports UiAction.OnShowAddReminderViewClick through
 * onUiAction, leaving the reaction to the caller; its colour and label come from the
 * utilitiesandroid resources.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.utilitiesandroid.R
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
fun AddReminderButton(
    onUiAction: (UiAction) -> Unit
) {
    // Padding comes before fillMaxWidth and height, so it lies outside the button: on a 400dp-wide
    // parent the button is 336dp wide and 50dp tall, while the whole layout takes 82dp of height.
    Button(
        onClick = { onUiAction(UiAction.OnShowAddReminderViewClick) },
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = ShapeDefaults.ExtraSmall,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.cyvafenMainShade5)
        )
    ) {
        Text(text = stringResource(id = R.string.daily_reminders_add_reminder_title))
    }
}

@Preview(showBackground = true)
@Composable
fun AddReminderButtonPreview() {
    AddReminderButton {

    }
}
