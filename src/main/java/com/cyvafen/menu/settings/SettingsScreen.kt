/*
 * Builds the settings screen in Jetpack Compose. SettingsScreen collects the view model's UI state
 * and passes it, along with the caller's navigation callbacks, to SettingsScreenContent, which
 * stacks the setting sections in a scrollable column. Overlays are chosen by flags in the same
 * state: a loading indicator, a logout dialog and a change-password bottom sheet. Events raised
 * inside sections go back to the view model through dispatchAction, while navigation and switch
 * callbacks go out to the caller. The preview renders the content alone, using a default UiState
 * and no-op callbacks.
 */
package com.cyvafen.menu.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.menu.settings.composables.AccountDetailsSection
import com.cyvafen.menu.settings.composables.ChangePasswordBottomSheet
import com.cyvafen.menu.settings.composables.LastSection
import com.cyvafen.menu.settings.composables.LatestVersionButton
import com.cyvafen.menu.settings.composables.NotificationSection
import com.cyvafen.menu.settings.composables.SecuritySection
import com.cyvafen.menu.settings.composables.SettingsTopBar
import com.cyvafen.menu.settings.composables.SubscriptionDetailSectionCareGivers
import com.cyvafen.menu.settings.composables.SubscriptionDetailsSection
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Loading

import com.cyvafen.utilitiesandroid.extensions.android.app.LogoutDialog

/**
 * The model parameter has a Hilt default and comes before the required callbacks, so callers name
 * the later arguments rather than passing them by position. The email switch in the content is
 * wired to onRescheduleAlarms, so toggling it calls that callback with the new checked value.
 */
@Composable
fun SettingsScreen(
    model: SettingsViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onEmailClick: () -> Unit,
    onReferClicked: () -> Unit,
    onPolicyClick: () -> Unit,
    onTermsClicked: () -> Unit,
    onLanguageClicked: (String) -> Unit,
    currentLanguage: String,
    onRescheduleAlarms: (Boolean) -> Unit,
    onPushSwitchChecked: (Boolean) -> Unit,
    onSavedContentClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    onAccountDataClicked: () -> Unit,
    onRestrictClicked: () -> Unit,
    onShareDataSwitchChecked: (Boolean) -> Unit,
    onManageSubsClicked: () -> Unit,
    onLastVersionClicked: () -> Unit,
    onUpgradeClicked: () -> Unit
) {

    // Collection follows the lifecycle, pausing while the screen is not at least started. The by
    // delegate makes every read of uiState below track the latest value, so a new state triggers
    // recomposition of the content and the overlays.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    SettingsScreenContent(
        onBackClick = onBackClick,
        onShareClick = onShareClick,
        onEmailClick = onEmailClick,
        onReferClicked = onReferClicked,
        onPolicyClick = onPolicyClick,
        onTermsClicked = onTermsClicked,
        onPushSwitchChecked = onPushSwitchChecked,
        onEmailSwitchChecked = onRescheduleAlarms,
        onLanguageClicked = onLanguageClicked,
        currentLanguage = currentLanguage,
        onSavedContentClicked = onSavedContentClicked,
        onLogoutClicked = onLogoutClicked,
        onDeleteClicked = onDeleteClicked,
        onAccountDataClicked = onAccountDataClicked,
        onRestrictClicked = onRestrictClicked,
        onShareDataSwitchChecked = onShareDataSwitchChecked,
        onManageSubsClicked = onManageSubsClicked,
        onLastVersionClicked = onLastVersionClicked,
        onUpgradeClicked = onUpgradeClicked,
        uiAction = model::dispatchAction,
        uiState = uiState
    )

    // The loading indicator is composed in addition to the content, not in place of it, for as
    // long as isLoading stays true.
    if(uiState.isLoading){Loading()}

    if (uiState.showLogoutDialog) {
        LogoutDialog(
            onDismissed = model::hideLogoutDialog,
            onConfirmed = model::confirmLogout
        )
    }

    // On dismissal the sheet flag is cleared first and restartChangePasswordUiState is called
    // second. The sheet reads the same uiState and sends its events through dispatchAction, just
    // as the sections do.
    if (uiState.showChangePasswordBottomSheet) {
        ChangePasswordBottomSheet(
            uiState = uiState,
            onDismiss = { model.hideChangePassword(); model.restartChangePasswordUiState() },
            uiAction = model::dispatchAction
        )
    }
}

/**
 * The first padding call adds nothing. Only the second adds space, giving 16dp above and below a
 * full-width, 1dp line in the iron color.
 */
@Composable
fun CommonDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .padding(horizontal = 0.dp, vertical = 16.dp),
        thickness = 1.dp,
        color = colorResource(id = R.color.iron)
    )
}

@Composable
fun SettingsScreenContent(
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onEmailClick: () -> Unit,
    onReferClicked: () -> Unit,
    onPolicyClick: () -> Unit,
    onTermsClicked: () -> Unit,
    onPushSwitchChecked: (Boolean) -> Unit,
    onEmailSwitchChecked: (Boolean) -> Unit,
    onLanguageClicked: (String) -> Unit,
    currentLanguage: String,
    onSavedContentClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    onAccountDataClicked: () -> Unit,
    onRestrictClicked: () -> Unit,
    onShareDataSwitchChecked: (Boolean) -> Unit,
    onManageSubsClicked: () -> Unit,
    onLastVersionClicked: () -> Unit,
    onUpgradeClicked : () -> Unit,
    uiAction: (UiAction) -> Unit,
    uiState: UiState
) {
    // The top bar callbacks are wrapped in lambdas that forward each click to the screen-level
    // callback without changing it.
    Scaffold(
        topBar = {
            SettingsTopBar(
                onBackClick = { onBackClick() },
                onShareClick = { onShareClick() },
                onEmailClick = { onEmailClick() }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues) // Apply padding to the root container
                    .background(color = Color.White), // Ensure the background is white
                contentAlignment = Alignment.TopStart
            ) {
                // Horizontal padding comes before verticalScroll, so the 20dp side margins stay
                // fixed while the sections scroll. The scroll state is remembered, so the position
                // survives recomposition.
                Column(
                    modifier = Modifier
                        .fillMaxSize() // Ensure the column fills the screen
                        .padding(horizontal = 20.dp) // Add horizontal padding
                        .verticalScroll(
                            rememberScrollState()
                        ), // Add vertical scroll state
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The latest-version button appears only when isAppUpToDate is true; otherwise
                    // notifications are the first section.
                    if (uiState.isAppUpToDate) LatestVersionButton(onLastVersionClicked)
                    NotificationSection(uiState, uiAction, onEmailSwitchChecked, onPushSwitchChecked)
                    CommonDivider()
                    AccountDetailsSection(currentLanguage,  uiAction, onSavedContentClicked, onReferClicked, onLanguageClicked)
                    CommonDivider()
                    // Each optional section carries its own divider inside the condition, so a
                    // hidden section leaves no doubled divider. For example, a premium user with
                    // role 1 goes straight from account details to security with one divider in
                    // between.
                    if (!uiState.isPremium) {
                        SubscriptionDetailsSection(uiState,onUpgradeClicked)
                        CommonDivider()
                    }
                    // Caregiver roles
                    if (uiState.userRol == 2 || uiState.userRol == 3) {
                        // A non-premium user with role 2 or 3 sees both subscription blocks one
                        // after the other, each followed by a divider.
                        SubscriptionDetailSectionCareGivers(uiState)
                        CommonDivider()
                    }
                    SecuritySection(onPolicyClick,onTermsClicked,onAccountDataClicked,onRestrictClicked,onDeleteClicked,uiState,uiAction,onShareDataSwitchChecked)
                    CommonDivider()
                    // LastSection ends the column with no divider after it, and it receives the
                    // manage-subscriptions and logout callbacks.
                    LastSection(uiState,onManageSubsClicked,onLogoutClicked)
                }
            }
        }
    )
}
@Preview(device = "id:pixel_4_xl")
@Composable
fun SettingsScreenPreview() {
    // Which optional sections the preview shows depends on UiState's default values for
    // isAppUpToDate, isPremium and userRol.
    val uiState = UiState()
    SettingsScreenContent(
        onBackClick = {},
        onShareClick = {},
        onEmailClick = {},
        onReferClicked = {},
        onPolicyClick = {},
        onTermsClicked = {},
        onPushSwitchChecked = {},
        onEmailSwitchChecked = {},
        onLanguageClicked = {},
        currentLanguage = "en",
        onSavedContentClicked = {},
        onLogoutClicked = {},
        onDeleteClicked = {},
        onAccountDataClicked = {},
        onRestrictClicked = {},
        onShareDataSwitchChecked = {},
        onManageSubsClicked = {},
        onLastVersionClicked = {},
        onUpgradeClicked = {},
        uiAction = {},
        uiState = uiState
    )
}
