/*
 * Builds the last block of a settings screen as a column of underlined text links. It always shows
 * a logout link and sometimes a subscription-management link above it. LastSection reads UiState
 * to decide whether the subscription link appears. Each link is a 45dp box whose tap is forwarded
 * through clickableOnce to a callback supplied by the caller.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.settings.UiState
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(showBackground = true)
@Composable
fun LastSectionPreview() {
    // The state has isPremium true but userRol 2, so the role check fails and this preview renders
    // only the logout link.
    LastSection(
        UiState(isPremium = true, userRol = 2),
        {},
        {}
    )
}

@Composable
fun LastSection(
    uiState: UiState,
    onManageSubsClick: () -> Unit,
    onLogoutClick: () -> Unit,

    ) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        // MANAGE SUBSCRIPTION
        if (uiState.isPremium && uiState.userRol == 1) {
            // Shown only when both checks pass. For example, a premium user with userRol 1 sees
            // it, while a premium user with userRol 2 or a non-premium user does not.
            SubscriptionButton(onManageSubsClick)
        }
        // LOGOUT
        LogoutButton(onLogoutClick)
    }
}

@Composable
private fun SubscriptionButton(onManageSubsClick: () -> Unit) {
    // The modifier is on the box rather than the text, so the whole 45dp-high row receives the
    // tap.
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onManageSubsClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.manage_subs),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(textDecoration = TextDecoration.Underline)
        )
    }
}

@Composable
private fun LogoutButton(onLogoutClick: () -> Unit) {
    // Same layout, font and underline as SubscriptionButton. Only the string and the color
    // resource differ.
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onLogoutClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.logout),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.lust),
            style = Typography.proximaNovaSemiBold(16).copy(textDecoration = TextDecoration.Underline)
        )
    }
}
