/*
 * Renders a centred, bold delete label as a plain clickable text row and reports taps through
 * onClick. It shows no confirmation itself, so any confirm step is up to the caller.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.reminders.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun DeleteReminderOption(
    onClick: () -> Unit
) {
    // Modifier order matters here: clickable comes after fillMaxWidth, wrapContentWidth and
    // padding. As a result the tap area covers only the centred text and its 16dp padding, not the
    // full row width.
    Text(
        text = stringResource(R.string.daily_reminders_delete_label),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(16.dp)
            .clickable {
                onClick()
            },
        style = Typography.proximaNovaWithWeight(14, FontWeight.W700),
        color = colorResource(id = color.tundora)
    )
}

@Composable
@Preview(showBackground = true)
fun DeleteReminderOptionPreview() {
    // A no-op callback is enough because the preview only shows the layout.
    DeleteReminderOption(
        onClick = {}
    )
}
