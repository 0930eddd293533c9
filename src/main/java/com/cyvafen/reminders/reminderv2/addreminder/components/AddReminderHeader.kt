/*
 * Draws the title bar of the add-reminder view: a 56dp row tinted with the main shade at 10%
 * opacity, with a bold title on the left and a close icon on the right. Tapping the icon sends
 * UiAction.OnCollapse to onUiAction, the only action this header emits. The title comes from this
 * module's resources, while the colours and icon come from utilitiesandroid, imported as UtilR.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(showBackground = true)
@Composable
private fun AddReminderHeaderPreview() {
    AddReminderHeader {

    }
}

@Composable
fun AddReminderHeader(
    onUiAction: (UiAction) -> Unit
) {
    Row(
        modifier = Modifier
            .background(colorResource(id = UtilR.color.cyvafenMainShade5).copy(alpha = 0.1f))
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the title whatever width the icon leaves, so the icon stays in the row.
        // For example, on a 360dp row the icon takes 40dp and the title gets 320dp, including its
        // own 16dp padding.
        Text(
            text = stringResource(R.string.daily_reminders_add_reminder_title),
            modifier = Modifier
                .padding(16.dp)
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = colorResource(id = UtilR.color.cyvafenMainShade5),
            lineHeight = 24.sp,
            textAlign = TextAlign.Start,
            style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
        )
        // The end padding is outside size and clickableOnce, so taps register only on the 24dp
        // icon and not on the 16dp gap to the row's edge.
        Image(
            painter = painterResource(id = UtilR.drawable.ic_close_dark_gray),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically)
                .clickableOnce { onUiAction.invoke(UiAction.OnCollapse) }

        )
    }
}
