/*
 * Renders the subscription management screen with Jetpack Compose. ManageSubscriptionScreen
 * collects the view model's state flow and hands it to a stateless content composable. A preview
 * also calls that composable, with a default UiState. The content lays out a toolbar with a back
 * action, then rows for plan type, recurrence and the expiry or renewal date, and finally an
 * underlined cancel link. Taps are not handled here: back and cancel are forwarded to callbacks
 * supplied by the caller.
 */
package com.cyvafen.menu.manageSubscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.common.BasicToolbar
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.util.Locale

/**
 * Uses a default-constructed UiState so the layout can be previewed without a view model or
 * dependency injection.
 */
@Preview
@Composable
fun ManageSubscriptionScreenPreview() {
    ManageSubscriptionScreenContent(onBackPress = {}, cancelSubscriptionClicked = {}, uiState = UiState())
}

/**
 * Stateful entry point: the view model comes from hiltViewModel unless the caller passes one in,
 * which lets the state source be swapped.
 */
@Composable
fun ManageSubscriptionScreen(
    onBackPress: () -> Unit,
    cancelSubscriptionClicked: () -> Unit,
    viewModel: ManageSubscriptionViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so updates pause while the screen is not started, and each
    // new UiState recomposes the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Arguments are passed by position, so their order must match the parameter list of
    // ManageSubscriptionScreenContent.
    ManageSubscriptionScreenContent(onBackPress,cancelSubscriptionClicked, uiState)
}


@Composable
fun ManageSubscriptionScreenContent(
    onBackPress: () -> Unit,
    cancelSubscriptionClicked: () -> Unit,
    uiState: UiState
) {
    Scaffold(topBar = {
        BasicToolbar(
            toolbarTitle = stringResource(com.cyvafen.utilitiesandroid.R.string.manage_subs)
        ) {
            // The toolbar's trailing lambda is its back action, and it only forwards to the
            // caller's callback.
            onBackPress()
        }
    }) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Rows stack from the top-left, with 20dp between them and 20dp around the column.
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                PlanTypeComp(uiState)
                RecurrenceComp(uiState)
                ExpiresComp(uiState)
                // The button's parameter is named onPolicyClick, but here it carries the
                // cancel-subscription callback.
                CancelSubscriptionButton { cancelSubscriptionClicked() }
            }
        }
    }
}

@Composable
private fun CancelSubscriptionButton(onPolicyClick: () -> Unit) {
    // The click modifier sits on the box, and the text inside fills the width, so the whole row is
    // the tap target.
    Box(
        modifier = Modifier.clickableOnce(onClick = { onPolicyClick() }),
        contentAlignment = Alignment.Center
    ) {
        Text(
            stringResource(R.string.menu_profile_account_type_premium_subtitle_cancel),
            modifier = Modifier.fillMaxWidth(),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            ),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5)
        )
    }
}


@Composable
private fun ExpiresComp(state: UiState) {
    // Both dates are formatted with a locale built from the state's language code, so the output
    // depends on UiState.language as well as on the date strings.
    val formattedExpirationDate = DateUtils.formatToReadableDateYearWithSuffix(state.expirationDate, Locale(state.language))
    val formattedRenewDate = DateUtils.formatToReadableDateYearWithSuffix(state.renewalDate, Locale(state.language))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Without an expiration date the renewal date is shown, so label it accordingly
        val title: String = if (state.expirationDate.isEmpty()) stringResource(R.string.renews_on)
                            else stringResource(R.string.expires_on)


        Text(text = title, style = Typography.proximaNovaSemiBold(16))
        // When the formatted expiration date is empty, the formatted renewal date is shown
        // instead. For example, with expirationDate "" the row shows the renews-on label followed
        // by the renewal date.
        Text(
            formattedExpirationDate.ifEmpty { formattedRenewDate },
            style = Typography.proximaNovaNormal(16)
        )
    }
}

@Composable
private fun PlanTypeComp(state: UiState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(R.string.my_plan_type),
            style = Typography.proximaNovaSemiBold(16)
        )
        // The plan type is shown exactly as it is held in UiState, with no formatting or
        // localisation here.
        Text(state.planType, style = Typography.proximaNovaNormal(16))
    }
}

@Composable
private fun RecurrenceComp(state: UiState) {
    // Uses the same label-and-value layout as the plan type row: a semibold label, then the raw
    // recurrence string in normal weight.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(stringResource(R.string.recurrence), style = Typography.proximaNovaSemiBold(16))
        Text(state.recurrence, style = Typography.proximaNovaNormal(16))
    }
}
