/*
 * Builds the notifications block of a Compose settings screen: a header row with a circular icon
 * card and a title, then one labelled switch row for email and one for push notifications.
 * NotificationSection passes the whole UiState down unchanged, and each switch reads its checked
 * value from that state, so a toggle only shows a new position once the caller supplies an updated
 * UiState. Each change is reported twice, once through the row's own Boolean callback and once
 * through uiAction as a UiAction.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.menu.settings.UiAction
import com.cyvafen.menu.settings.UiState
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Both flags are false, so both switches render unchecked, and the empty lambdas mean toggling in
 * the preview never changes them.
 */
@Preview(showBackground = true)
@Composable
fun NotificationSectionPreview() {
    NotificationSection(
        uiState = UiState(emailNotification = false, pushNotification = false),
        uiAction = { },
        onEmailSwitchChecked = { },
        onPushSwitchChecked = { },
    )
}

/**
 * Callers receive every switch change on two paths, the dedicated Boolean callback and uiAction,
 * and one of them has to produce the updated UiState for the switch to move.
 */
@Composable
internal fun NotificationSection(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onEmailSwitchChecked: (Boolean) -> Unit,
    onPushSwitchChecked: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The children stack top to bottom: header, then email, then push.
        NotificationsHeader()
        EmailNotifications(
            state = uiState,
            uiAction = uiAction,
            onEmailSwitchChecked = onEmailSwitchChecked,
        )
        PushNotifications(
            state = uiState,
            uiAction = uiAction,
            onPushSwitchChecked = onPushSwitchChecked,
        )
    }
}

@Composable
private fun NotificationsHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The card is 30dp and the icon has 8dp padding on each side, leaving 30 - 2 × 8 = 14dp
        // for the drawable.
        Card(
            modifier = Modifier.size(30.dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            content = {
                Icon(
                    modifier = Modifier.padding(8.dp),
                    painter = painterResource(id = R.drawable.menu_settings_notifications),
                    contentDescription = "Notifications",
                    tint = Color.Black
                )
            }
        )
        // The 8dp start padding separates the title from the icon card.
        Text(
            text = stringResource(id = R.string.menu_profile_notifications),
            modifier = Modifier.padding(start = 8.dp),
            style = Typography.proximaNovaBold(size = 16)
        )
    }
}

@Composable
private fun EmailNotifications(
    state: UiState,
    uiAction: (UiAction) -> Unit,
    onEmailSwitchChecked: (Boolean) -> Unit,
) {
    // The fixed 45dp height keeps both switch rows the same size regardless of label length.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 1f weight gives the label all the width the switch does not use, which pushes the
        // switch to the end of the row.
        Text(
            text = stringResource(id = R.string.menu_profile_email_notifications),
            modifier = Modifier.weight(1f),
            style = Typography.proximaNovaNormal(size = 16)
        )
        // The switch is controlled. onCheckedChange receives the requested value, for example true
        // when an unchecked switch is tapped, and the thumb only moves when emailNotification
        // becomes true in a later UiState. In this row the Boolean callback runs before the
        // UiAction is dispatched.
        Switch(
            checked = state.emailNotification,
            onCheckedChange = {
                onEmailSwitchChecked(it)
                uiAction(UiAction.OnEmailSwitchChecked(check = it))
            },
            modifier = Modifier.padding(vertical = 8.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(id = R.color.cyvafenWhite),
                checkedTrackColor = colorResource(id = R.color.cyvafenMainShade5),
                uncheckedThumbColor = colorResource(id = R.color.gull_gray),
                uncheckedTrackColor = colorResource(id = R.color.cyvafenWhite),
                uncheckedBorderColor = colorResource(id = R.color.gull_gray),
            )
        )
    }
}

@Composable
private fun PushNotifications(
    state: UiState,
    uiAction: (UiAction) -> Unit,
    onPushSwitchChecked: (Boolean) -> Unit,
) {
    // Same layout as the email row, so the two rows line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight keeps the label filling the space to the left of the switch, as in the email
        // row.
        Text(
            text = stringResource(id = R.string.menu_profile_push_notifications),
            modifier = Modifier.weight(1f),
            style = Typography.proximaNovaNormal(size = 16)
        )
        // The colours match the email switch. In this row the UiAction is dispatched before
        // onPushSwitchChecked runs, which is the opposite order to the email row.
        Switch(
            checked = state.pushNotification,
            onCheckedChange = {
                uiAction(UiAction.OnPushSwitchChecked(check = it))
                onPushSwitchChecked(it)
            },
            modifier = Modifier.padding(vertical = 8.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(id = R.color.cyvafenWhite),
                checkedTrackColor = colorResource(id = R.color.cyvafenMainShade5),
                uncheckedThumbColor = colorResource(id = R.color.gull_gray),
                uncheckedTrackColor = colorResource(id = R.color.cyvafenWhite),
                uncheckedBorderColor = colorResource(id = R.color.gull_gray),
            )
        )
    }
}
