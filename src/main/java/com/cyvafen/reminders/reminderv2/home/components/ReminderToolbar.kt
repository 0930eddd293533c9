/*
 * Draws the Reminders Home top bar: a full-width 70dp white box with an 8dp shadow, holding a row
 * with a back button and a bold title. The toolbar keeps no state and only reports taps, as
 * UiAction.OnBack, through the caller's callback.
 */
package com.cyvafen.reminders.reminderv2.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Toolbar for the Reminders Home screen.
 */
@Composable
fun ReminderToolbar(
    onUiAction: (UiAction) -> Unit,
) {
    // Shadow comes before background in the modifier chain, so the white fill is painted inside
    // the shadowed layer.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(70.dp)
                .shadow(8.dp)
                .background(colorResource(id = UtilR.color.cyvafenWhite)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The row repeats the 70dp height, and its 8dp padding leaves 54dp (70 − 16) in which
        // children are centred vertically.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tap is forwarded to onUiAction, so the caller decides what back navigation
            // means.
            IconButton(
                onClick = { onUiAction(UiAction.OnBack) },
            ) {
                // Empty icon button
            }
            // weight(1F) gives the title all the width left after the button.
            Text(
                text = stringResource(R.string.daily_reminders_toolbar_title),
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .weight(1F),
                color = colorResource(UtilR.color.tundora),
                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold),
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ReminderToolbarPreview() {
    // The no-op callback lets the preview render without any screen logic behind it.
    ReminderToolbar(
        onUiAction = {},
    )
}
