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
    onSettingsClicked: () -> Unit,
    onBackClick: () -> Unit = {},
    onOpenCreateFamily: () -> Unit = {},
    onEditBabyClicked: (BabyData) -> Unit,
    onAddCaregiverClick: () -> Unit = {},
    onOpenPP : () -> Unit = {}
) {
    val state by model.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once and is not restarted on recomposition. Only the
    // create-family and PP effects are handled here; every other effect is ignored.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is UiEffect.OpenCreateFamily -> onOpenCreateFamily()
                is UiEffect.OpenPP -> onOpenPP()
                else -> Unit
            }
        }
    }

    MyFamilyScreenContent(
        uiState = state,
        onUiAction = model::onUiAction,
        onSettingsClicked = onSettingsClicked,
        onBackClick = onBackClick,
        onEditBabyClicked = onEditBabyClicked,
        onAddCaregiverClick = onAddCaregiverClick,
    )

    // Loading is emitted in addition to the content, not instead of it, so the screen stays
    // composed while loading.
    if (state.isLoading) {
        Loading()
    }
}

/**
 * The opt-in is required for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyFamilyScreenContent(
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
    onSettingsClicked: () -> Unit,
    onBackClick: () -> Unit = {},
    onEditBabyClicked: (BabyData) -> Unit,
    onAddCaregiverClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Scaffold(
        topBar = {
            MyFamilyHeader(
                familyName = uiState.familyName,
                hasMultipleFamilies = uiState.familiesList.size > 1,
                onChangeFamily = { onUiAction(UiAction.OpenBottomSheet) },
                onSettingsClick = onSettingsClicked,
                onBackClick = onBackClick
            )
        },
        containerColor = Color.White
    ) { paddingValues ->

        if (uiState.isBottomSheetOpen) {
            MyFamiliesBottomSheet(
                familiesList = uiState.familiesList,
                onDismiss = { onUiAction(UiAction.CloseBottomSheet) },
                onAddFamily = { onUiAction(UiAction.OpelAddFamily) },
                onFamilySelected = { familyId, familyName -> onUiAction(UiAction.FamilySelected(familyId, familyName)) },
                onCreate = { familyName -> onUiAction(UiAction.CreateFamily(familyName)) },
                onEdit = { familyId, familyName -> onUiAction(UiAction.EditFamily(familyId, familyName)) },
                onDelete = { familyId -> onUiAction(UiAction.DeleteFamily(familyId)) },
                onLeave = { familyId -> onUiAction(UiAction.LeaveFamily(familyId)) },
            )
        }

        if (uiState.isEditMemberBottomSheetOpen) {
            // The member shown comes from state.selectedMember, which is set through
            // OpenEditMemberBottomSheet.
            EditMemberBottomSheet(
                onDismiss = { onUiAction(UiAction.CloseEditMemberBottomSheet) },
                userRoleIdInSelectedFamily = uiState.userRoleIdInSelectedFamily,
                member = uiState.selectedMember,
                onSave = { memberId, name, lastName, email, relationship, roleId, isAdmin, isActive ->
                    onUiAction.invoke(
                        UiAction.OnSaveNewMember(memberId, name, lastName, email, relationship, roleId, isAdmin, isActive)
                    )
                },
                onDelete = { onUiAction(UiAction.OnEditRemove(it)) }
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            contentPadding = paddingValues
        ) {

            // The header stays pinned even when the title is empty because there are no babies.
            stickyHeader {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = myTitle(uiState),
                    style = Typography.truculenta.headingH3Tablet,
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            items(uiState.babiesList) {
                // Null name and sex become empty strings, and a null isPregnancy is treated as
                // false.
                BabyCard(
                    name = it.name ?: "",
                    monthDiff = getMonths(it.birthday.toString(),context),
                    sex = it.sex ?: "",
                    onEditBabyClicked = {
                        onEditBabyClicked(it)
                    },
                    isPregnancy = it.isPregnancy ?: false,
                    isDashboardVisible = true
                )
                Spacer(modifier = Modifier.height(12.dp))
            }

            item {
                // Together with the last baby's own 12dp spacer, this gives 24dp before the
                // members header.
                Spacer(modifier = Modifier.height(12.dp))
            }

            stickyHeader {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.family_members),
                    style = Typography.truculenta.headingH3Tablet,
                )
                Spacer(modifier = Modifier.height(12.dp))
            }

            // Members appear in the order returned by sortedMembersList, not in raw list order.
            items(uiState.sortedMembersList()) {
                FamilyMemberCard(
                    member = it,
                    onClick = { onUiAction(UiAction.OpenEditMemberBottomSheet(it)) }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Caregivers and invited members get a blank 250dp spacer instead of the invitation
            // message and invite button.
            if(uiState.isCaregiver() || uiState.isInvitedMember()) {
                item {
                    Spacer(modifier = Modifier.height(250.dp))
                }
            } else {
                item {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        InvitationCodeShareMessage(
                            modifier = Modifier.fillMaxWidth().height(250.dp)
                        )
                        SendCaregiverInvitationButton(
                            invitationCode = uiState.invitationCode
                        ){
                            onAddCaregiverClick()
                        }
                     }
                }
            }
        }
    }
}

@Preview
@Composable
fun MyFamilyScreenPreview() {
    // With an empty family list, the preview header shows no family switcher.
    val list = emptyList<Family>()
    MyFamilyScreenContent(
        uiState = UiState(
            isBottomSheetOpen = false,
            userRoleIdInSelectedFamily = 0,
            familiesList = list,
            familyName = "Family Name",
            selectedFamilyId = 0,
            roleId = 2,
        ),
        onUiAction = {},
        onSettingsClicked = { },
        onEditBabyClicked = {},
    )
}

/**
 * Title depends on the baby count: 0 gives an empty string, 1 gives the pregnancy or baby title,
 * and 2 or more gives the plural. It is composable only because stringResource needs composition.
 */
@Composable
private fun myTitle(state: UiState): String {
    var myTitle = ""
    if (state.babiesList.isEmpty()) {
        myTitle = ""
    } else if (state.babiesList.size == 1) {
        // A null isPregnancy counts as not pregnant, so only an explicit true picks the pregnancy
        // title.
        if (state.babiesList.first().isPregnancy == true) {
            myTitle = stringResource(id = R.string.my_pregnancy)
        } else {
            myTitle = stringResource(id = R.string.my_baby)
        }
    } else if (state.babiesList.size > 1) {
        myTitle = stringResource(id = R.string.my_babies)
    }
    return myTitle
}
