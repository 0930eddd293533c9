/*
 * Builds the add-member screen, which collects an email, a member role and a caregiver type and
 * sends them to the view model as an invitation. The public entry point reads the view model's
 * state flow and passes it down as plain values, along with callbacks that forward each edit to
 * the view model. It also holds one completion flag, isAllInfoCompleted, in a remembered
 * MutableState. The form receives that MutableState itself, and the send button reads its value to
 * decide whether it is enabled. Pressing send submits the email, member id and caregiver type
 * currently in the state, then clears the email.
 */
package com.cyvafen.menu.invitemember

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.menu.R
import com.cyvafen.menu.invitemember.components.MemberInfoForm
import com.cyvafen.model.common.RoleMember
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.validation.EmailValidator

@Composable
fun AddMemberScreen(
    viewModel: InviteMemberViewModel,
    familyId: Int,
    currentUserRoleId: Int,
    emailValidator: EmailValidator,
    onBackClick: () -> Unit = {}
) {
    // The flow is collected with lifecycle awareness, and its current value is read on every
    // recomposition, so the content always receives a plain State snapshot.
    val currentState = viewModel.state.collectAsStateWithLifecycle().value
    // This flag survives recomposition through remember, but it is not saved across configuration
    // changes, unlike rememberSaveable. It starts false, so the send button starts disabled.
    val isAllInfoCompleted = remember { mutableStateOf(false) }

    AddMemberScreenContent(
        state = currentState,
        currentUserRoleId = currentUserRoleId,
        isAllInfoCompleted = isAllInfoCompleted,
        emailValidator = emailValidator,
        onEmailChange = { newEmail -> viewModel.updateEmail(newEmail) },
        onPersonMemberIdChange = { viewModel.updatePersonMemberId(it) },
        onCaregiverTypeIdChange = { viewModel.updateCaregiverTypeId(it) },
        onContinueClicked = { email, personMemberId, caregiverTypeId ->
            viewModel.validateInvitation(familyId, email, personMemberId, caregiverTypeId)
            viewModel.clearEmail()
        },
        onBackClick = onBackClick
    )
}

@Composable
private fun AddMemberScreenContent(
    state: State,
    currentUserRoleId: Int,
    isAllInfoCompleted: MutableState<Boolean>,
    emailValidator: EmailValidator,
    onEmailChange: (String) -> Unit,
    onPersonMemberIdChange: (Int) -> Unit,
    onCaregiverTypeIdChange: (Int) -> Unit,
    onContinueClicked: (String, Int, Int) -> Unit,
    onBackClick: () -> Unit = {}
) {
    // The form sits between a top bar holding a close icon and a fixed bottom panel holding the
    // send button, each separated from the content by a shadow.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            Column {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onBackClick() }) {
                            Icon(
                                painter = painterResource(R.drawable.close_modal),
                                contentDescription = "Back close modal"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                Shadow()
            }
        },
        bottomBar = {
            Column {
                // BottomToTop draws the shadow above the white button panel, mirroring the shadow
                // under the top bar.
                Shadow(
                    type = ShadowType.BottomToTop
                )
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(horizontal = 40.dp)
                        .padding(top = 20.dp, bottom = 30.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // While state.loading is true the button shows progress. Its enabled flag
                    // depends only on the form's completion flag, not on the loading state.
                    ProgressButton(
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth(),
                        label = stringResource(id = R.string.invite_member_action_send),
                        isLoading = state.loading,
                        enabled = isAllInfoCompleted.value,
                        enabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue),
                        disabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.gull_gray)
                    ) {
                        // The arguments come from the view-model state, not from local form
                        // fields, so every edit must already have reached the view model through
                        // the change callbacks.
                        onContinueClicked(state.email, state.personMemberId, state.caregiverTypeId)
                    }
                }
            }
        },
        containerColor = Color.White,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = innerPadding
            ) {
                item {
                    MemberInfoForm(
                        state = state,
                        currentUserRoleId = currentUserRoleId,
                        emailValidator = emailValidator,
                        isAllInfoCompleted = isAllInfoCompleted,
                        onEmailChange = onEmailChange,
                        onPersonMemberIdChange = onPersonMemberIdChange,
                        onCaregiverTypeIdChange = onCaregiverTypeIdChange
                    )
                }
            }
        }
    )
}

/**
 * These three previews show the layout at widths of 320, 360 and 393 dp, with heights to match.
 */
@Preview(name = "Narrow 320", widthDp = 320, heightDp = 640, showBackground = true)
@Preview(name = "Common 360", widthDp = 360, heightDp = 800, showBackground = true)
@Preview(name = "Pixel 393", widthDp = 393, heightDp = 852, showBackground = true)
@Composable
private fun AddMemberScreenPreview() {
    // The preview uses an admin viewer, a caregiver as the selected role and a completion flag of
    // true, so the send button renders enabled. All callbacks do nothing.
    AddMemberScreenContent(
        state = State(
            personMemberId = RoleMemberResources.CAREGIVER.id
        ),
        currentUserRoleId = RoleMember.ADMIN.id,
        isAllInfoCompleted = remember { mutableStateOf(true) },
        emailValidator = EmailValidator(),
        onEmailChange = {},
        onPersonMemberIdChange = {},
        onCaregiverTypeIdChange = {},
        onContinueClicked = { _, _, _ -> }
    )
}
