/*
 * Shows a family-creation screen that collects UI state and one-shot effects from a Hilt-provided
 * CreateFamilyViewModel and sends user actions back through onAction. While the state asks for the
 * no-family banner, only the banner is shown, and its button sends CloseBannerClicked. Otherwise a
 * form holds first name, last name and role in local remembered state. Continue sends
 * CreateFamilyClicked, and a NavigateToCreateBaby effect then calls the navigation callback.
 */
package com.cyvafen.menu.nofamilyregistered

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyvafen.menu.R
import com.cyvafen.model.common.Member
import com.cyvafen.onboarding.createuser.components.MemberRole
import com.cyvafen.onboarding.createuser.components.NameField
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.ProgressButton

@Composable
@Preview
private fun CreateFamilyContentPreview() {
    // Renders the form with a default UiState and the no-op onAction default, so no view model is
    // needed.
    CreateFamilyContent(
        UiState()
    )
}

@Composable
fun CreateFamilyScreen(
    model: CreateFamilyViewModel = hiltViewModel(),
    onNavigateToCreateBaby: () -> Unit = {}
) {
    val state by model.uiState.collectAsState()
    // Keyed on Unit, so effect collection starts once when the screen enters composition and is
    // cancelled when it leaves, not restarted on recomposition.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                Effect.NavigateToCreateBaby -> onNavigateToCreateBaby()
                is Effect.ShowError -> {}
            }
        }
    }

    // The early return means the form, including its remembered fields, is composed only once the
    // state stops asking for the banner.
    if (state.showNoFamilyRegisteredBanner) {
        NoFamilyRegistered(
            onCreateFamilyClick = {
                model.onAction(UiAction.CloseBannerClicked)
            }
        )
        return
    }

    // Passing model::onAction sends every form action straight to the view model.
    CreateFamilyContent(
        state = state,
        onAction = model::onAction,
    )
}

@Composable
private fun CreateFamilyContent(
    state: UiState,
    onAction: (UiAction) -> Unit = {},
) {
    val roles = stringArrayResource(R.array.menu_edit_profile_member_role)
    // The role ids come as strings, and only the first is parsed here; an empty array makes
    // first() throw and a non-numeric entry makes toInt() throw.
    val rolesId = stringArrayResource(R.array.menu_edit_profile_member_role_ids)
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val selectedRoleId = remember { mutableIntStateOf(rolesId.first().toInt()) }
    // Destructuring createRefs yields a single FocusRequester, which both NameField calls share.
    val (focusReference) = FocusRequester.createRefs()
    // Continue is enabled only when both names are non-empty, so whitespace counts as input. On
    // click, the last name is sent as familyName and the role is resolved with Member.fromId; the
    // first name is not part of the action.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        topBar = {},
        bottomBar = {
            ProgressButton(
                modifier = Modifier
                    .padding(32.dp)
                    .height(50.dp)
                    .fillMaxWidth(),
                label = stringResource(id = R.string.continue_createfamily),
                isLoading = state.isLoading,
                enabled = firstName.value.isNotEmpty() && lastName.value.isNotEmpty(),
                enabledColor = colorResource(UtilitiesR.color.newCyvafenBlue),
                disabledColor = colorResource(UtilitiesR.color.gull_gray),
                onClickListener = {
                    onAction(
                        UiAction.CreateFamilyClicked(
                            familyName = lastName.value,
                            memberRole = Member.fromId(selectedRoleId.intValue),
                        )
                    )
                }
            )
        }) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = paddingValues
        ) {
            item {
                // NameField receives the MutableState itself, so its edits update firstName and
                // re-evaluate the button's enabled flag.
                NameField(
                    title = stringResource(R.string.name),
                    label = stringResource(R.string.write_your_name),
                    firstName,
                    focusReference
                )
            }

            item {
                // isLastField = true marks this as the final text field, after which the role
                // picker follows.
                NameField(
                    title = stringResource(R.string.last_name),
                    label = stringResource(R.string.write_your_last_name),
                    lastName,
                    focusReference,
                    isLastField = true
                )
            }

            item {
                // MemberRole gets selectedRoleId as mutable state, so picking a role changes the
                // id that Continue sends.
                MemberRole(
                    selectedRoleId = selectedRoleId,
                    roles = roles,
                    rolesId = rolesId
                )
            }
        }
    }
}
