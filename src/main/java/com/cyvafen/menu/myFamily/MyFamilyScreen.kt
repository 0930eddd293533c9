/*
 * Renders the family screen from the view model's state. MyFamilyScreen collects UiState and
 * one-shot effects, turns effects into navigation callbacks, and passes the state to
 * MyFamilyScreenContent. MyFamilyScreenContent holds no state of its own: it draws the header, the
 * optional bottom sheets and the list from UiState. It reports every user input back as a UiAction
 * through onUiAction, so changes return as new state. myTitle picks a heading from the number of
 * babies.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.menu.MyFamiliesBottomSheet
import com.cyvafen.menu.MyFamilyHeader
import com.cyvafen.menu.editmember.EditMemberBottomSheet
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.myFamily.response.Family
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Loading

@Composable
fun MyFamilyScreen(
    model: MyFamilyViewModel = hiltViewModel(),
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit = {},
    onCreateFamilyClick: () -> Unit = {},
    onBabyClick: (BabyData) -> Unit,
    onAddCaregiverClick: () -> Unit = {},
    onAddBabyClick: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below started, so new state is only drawn while the
    // screen is visible.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        // Each effect maps to one navigation callback, for example OpenPP calls onAddBabyClick.
        model.effect.collect { effect ->
            when (effect) {
                MyFamilyEffect.OpenCreateFamilyFlow -> onCreateFamilyClick()
                MyFamilyEffect.OpenPP -> onAddBabyClick()
            }
        }
    }

    // onCreateFamilyClick and onAddBabyClick are not passed down, so they are reached only through
    // effects, never directly from the content.
    MyFamilyScreenContent(
        uiState = state,
        onUiAction = model::onUiAction,
        onSettingsClicked = onSettingsClick,
        onBackClick = onBackClick,
        onEditBabyClicked = onBabyClick,
        onAddCaregiverClick = onAddCaregiverClick,
    )

    // Loading is composed after the content rather than instead of it, so the screen stays in
    // place while isLoading is true.
    if (state.isLoading) {
        Loading()
    }
}

@Composable
fun MyFamilyScreenContent(
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
    onSettingsClicked: () -> Unit,
    onBackClick: () -> Unit = {},
    onEditBabyClicked: (BabyData) -> Unit,
    onAddCaregiverClick: () -> Unit = {},
) {
    // LocalContext can only be read in composable scope, so it is captured here for the list
    // builder, whose LazyListScope lambda is not composable.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            MyFamilyHeader(
                title = uiState.familyName,
                showDownArrow = uiState.families.size > 1,
                onDownArrowCLick = MyFamilyScreenContentOpenBottomSheet(onUiAction),
                onSettingsClick = MyFamilyScreenContentSettings(onSettingsClicked),
                onBackClick = onBackClick
            )
        },
        containerColor = Color.White
    ) { paddingValues ->

        if (uiState.isBottomSheetOpen) {
            // Each sheet callback is built from onUiAction by a helper, so sheet events become
            // UiActions handled by the view model.
            MyFamiliesBottomSheet(
                families = uiState.families,
                onFetchFamilies = MyFamilyScreenContentFetchFamilies(onUiAction),
                onDismiss = OpenBottomSheetClick(onUiAction),
                onUpdateFamilyName = UpdateFamilyNameAction(onUiAction),
                onDeleteFamily = DeleteFamilyAction(onUiAction),
                onLeaveFamily = LeaveFamilyAction(onUiAction),
                setDefaultFamily = SetDefaultFamilyAction(onUiAction),
                onFamilyClick = SelectFamilyAction(onUiAction),
            )
        }

        // The save and delete callbacks drop events whose IDs are null, so a member without a
        // membership or user ID sends nothing.
        if (uiState.isEditMemberOpen) {
            // The member shown is state.selectedMember, set by OnMemberClick.
            EditMemberBottomSheet(
                onDismiss = OpenEditMemberBottomSheetClick(onUiAction),
                currentUserRole = uiState.membershipRoleId,
                selectedMember = uiState.selectedMember,
                onSaveChangesClick = { roleId, relationshipId, membershipId, memberUserId, name, lastName, userInfoChanged, membershipInfoChanged ->
                    if (membershipId != null && memberUserId != null) {
                        // The action takes membershipId and memberUserId first, in a different
                        // order from the sheet's lambda parameters.
                        onUiAction(
                            UiAction.OnSaveChangedMemberInfo(
                                membershipId, memberUserId, roleId, relationshipId, name, lastName,
                                userInfoChanged, membershipInfoChanged
                            )
                        )
                    }
                },
                onDeleteFamilyMembership = { membershipId ->
                    membershipId?.let { MyFamilyScreenContentDeleteMembership(onUiAction)(it) }
                }
            )
        }

        // The Scaffold padding is applied as contentPadding, so items clear the top bar while the
        // list can still scroll beneath it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            contentPadding = paddingValues,
            content = MyFamilyLazyColumnContent(
                uiState = uiState,
                onUiAction = onUiAction,
                onEditBabyClicked = onEditBabyClicked,
                onAddCaregiverClick = onAddCaregiverClick,
                context = context,
            )
        )
    }
}

@Preview
@Composable
fun MyFamilyScreenPreview() {
    // An empty families list hides the down arrow, since the arrow needs more than one family.
    MyFamilyScreenContent(
        uiState = UiState(
            isBottomSheetOpen = false,
            membershipRoleId = 2,
            families = emptyList<Family>(),
            familyName = "Family Name",
        ),
        onUiAction = {},
        onSettingsClicked = { },
        onEditBabyClicked = {},
    )
}

/**
 * Marked composable because stringResource can only be called during composition.
 */
@Composable
internal fun myTitle(state: UiState): String {
    // Zero babies gives an empty title; two or more give my_babies.
    var myTitle = ""
    if (state.babies.isEmpty()) {
        myTitle = ""
    } else if (state.babies.size == 1) {
        // Comparing with true treats a null isPregnancy as false, so one baby with null
        // isPregnancy gives my_baby.
        if (state.babies.first().isPregnancy == true) {
            myTitle = stringResource(id = R.string.my_pregnancy)
        } else {
            myTitle = stringResource(id = R.string.my_baby)
        }
    } else if (state.babies.size > 1) {
        myTitle = stringResource(id = R.string.my_babies)
    }
    return myTitle
}
