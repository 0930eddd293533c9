/*
 * Builds a settings section as one vertical column: a header with an icon and a title, five
 * underlined text rows that each call one caller-supplied click lambda, and a row with a switch
 * tied to UiState. The section keeps no state of its own. Every tap is handed up through the
 * lambdas, and the switch shows whatever shareDataNotification the caller passes in. Rows appear
 * in the order SecuritySection calls them, so reordering those calls reorders the screen.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.settings.UiAction
import com.cyvafen.menu.settings.UiState
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Preview with no-op callbacks and a default UiState, so the switch shows whatever
 * shareDataNotification UiState() starts with, and tapping anything does nothing.
 */
@Preview(showBackground = true)
@Composable
fun SecuritySectionPreview() {
    SecuritySection(
        onPolicyClick = {},
        onTermsClick = {},
        onAccountClick = {},
        onRestrictClick = {},
        onDeleteClick = {},
        uiState = UiState(),
        uiAction = {},
        onShareDataSwitchChecked = {}
    )
}

/**
 * Lays out the section top to bottom. Each click lambda goes to exactly one row, while uiState,
 * uiAction and onShareDataSwitchChecked all go to the share-data row.
 */
@Composable
fun SecuritySection(
    onPolicyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onAccountClick: () -> Unit,
    onRestrictClick: () -> Unit,
    onDeleteClick: () -> Unit,
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onShareDataSwitchChecked: (Boolean) -> Unit
) {
    // SpaceAround only spreads the rows apart when the column is given more height than the rows
    // need; otherwise they stack tightly.
    Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start) {
        HeaderSection()
        PrivacyButton(onPolicyClick)
        TermsButton(onTermsClick)
        AccountDataButton(onAccountClick)
        // restrictButton is called just like the other rows despite its lower-case name.
        restrictButton(onRestrictClick)
        DeleteButton(onDeleteClick)
        ShareDataButton(uiState, uiAction, onShareDataSwitchChecked)
    }
}

@Composable
private fun HeaderSection() {
    // The fixed 50dp height with vertical centring keeps the 30dp icon card and the title on one
    // line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A white 30dp circular card with 8dp elevation serves as a raised badge behind the icon.
        // wrapContentSize centres the icon at its own size, and the null contentDescription marks
        // it as decorative for accessibility.
        Card(
            modifier = Modifier.size(30.dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            content = {
                Icon(
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    painter = painterResource(R.drawable.selected_blank),
                    tint = colorResource(R.color.cyvafenMainShade5),
                    contentDescription = null,
                )
            }
        )
        Text(
            text = stringResource(R.string.security_test),
            modifier = Modifier.padding(start = 8.dp),
            style = Typography.proximaNovaBold(16)
        )
    }
}

/**
 * Link row with a fixed 45dp height whose tap goes through clickableOnce rather than a plain
 * clickable. The text fills the full width, so it sits at the start even though the Box centres
 * its content.
 */
@Composable
private fun AccountDataButton(
    onAccountClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onAccountClick() },
        contentAlignment = Alignment.Center
    ) {
        // Text's second and third arguments are positional, modifier then color, so this colour
        // resource sets the text colour, not a background.
        Text(
            text = stringResource(R.string.account_data),
            Modifier.fillMaxWidth(),
            colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Same layout as the other link rows. Only the string and the lust colour differ, which sets this
 * row apart from the main-shade links.
 */
@Composable
private fun DeleteButton(onDeleteClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onDeleteClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.delete_account),
            Modifier.fillMaxWidth(),
            colorResource(R.color.lust),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Privacy link row, built the same way as the account row, with its tap routed to onPolicyClick.
 */
@Composable
private fun PrivacyButton(onPolicyClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onPolicyClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.privacy_policy),
            Modifier.fillMaxWidth(),
            colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Terms link row, identical in layout to the privacy row but using its own string and
 * onTermsClick.
 */
@Composable
private fun TermsButton(onTermsClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onTermsClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.terms_conditions),
            Modifier.fillMaxWidth(),
            colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Restricting-data link row, identical in layout to the other main-shade rows and wired to
 * onRestrictClick.
 */
@Composable
private fun restrictButton(onRestrictClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onRestrictClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.restricting_data),
            Modifier.fillMaxWidth(),
            colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * The switch is fully controlled: checked reads state.shareDataNotification, and a tap only
 * reports the new value. The switch therefore stays put until the caller supplies a UiState with
 * the changed flag.
 */
@Composable
private fun ShareDataButton(
    state: UiState,
    uiAction: (UiAction) -> Unit,
    onShareDataSwitchChecked: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all leftover width, which pushes the switch to the end of the
        // row.
        Text(
            text = stringResource(R.string.share_data),
            Modifier.weight(1f),
            style = Typography.proximaNovaNormal(16)
        )
        // On a change, the new value is first sent as a UiAction and then passed to
        // onShareDataSwitchChecked. Turning the switch on sends OnShareDataSwitchChecked(true),
        // then calls onShareDataSwitchChecked(true). The colours are inverted between states: a
        // white thumb on a main-shade track when checked, and a gull-gray thumb on a white track
        // when unchecked.
        Switch(
            checked = state.shareDataNotification,
            onCheckedChange = {
                uiAction(UiAction.OnShareDataSwitchChecked(it))
                onShareDataSwitchChecked(it)
            },
            modifier = Modifier.padding(vertical = 8.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.cyvafenWhite),
                checkedTrackColor = colorResource(R.color.cyvafenMainShade5),
                uncheckedThumbColor = colorResource(R.color.gull_gray),
                uncheckedTrackColor = colorResource(R.color.cyvafenWhite)
            )
        )
    }
}
