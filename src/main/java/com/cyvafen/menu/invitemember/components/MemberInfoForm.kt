/*
 * Builds the invite-member form: an email field, a relationship picker and a caregiver-type
 * picker, stacked in a padded column. Three local flags track a valid email, a chosen relationship
 * and a chosen role, and they are combined into the caller-owned isAllInfoCompleted state. Choices
 * leave through the callbacks, and the ids in state come back in to drive the two selection flags.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.menu.R
import com.cyvafen.menu.invitemember.State
import com.cyvafen.model.common.RoleMember
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.validation.EmailValidator

@Preview(showBackground = true)
@Composable
private fun MemberInfoFormPreview() {
    // The preview supplies its own completion flag and a default State, so nothing outside reads
    // the result.
    val isAllInfoCompleted = remember { mutableStateOf(false) }
    val state = State()
    MemberInfoForm(
        state = state,
        currentUserRoleId = RoleMember.ADMIN.id,
        emailValidator = EmailValidator(),
        isAllInfoCompleted = isAllInfoCompleted,
        onEmailChange = {},
        onPersonMemberIdChange = {},
        onCaregiverTypeIdChange = {}
    )
}


@Composable
fun MemberInfoForm(
    state: State,
    currentUserRoleId: Int,
    emailValidator: EmailValidator,
    isAllInfoCompleted: MutableState<Boolean>,
    onEmailChange: (String) -> Unit,
    onPersonMemberIdChange: (Int) -> Unit,
    onCaregiverTypeIdChange: (Int) -> Unit,
) {

    val focusManager: FocusManager = LocalFocusManager.current
    val isRelationshipSelected = remember { mutableStateOf(false) }
    val isRoleSelected = remember { mutableStateOf(false) }
    // Only MemberEmailInput receives this flag, so it is the only code here that can change it.
    val isValidEmail = remember { mutableStateOf(false) }

    // The value -1 means no relationship is chosen, so an id such as 3 sets the flag to true and
    // -1 resets it to false.
    LaunchedEffect(state.personMemberId) {
        isRelationshipSelected.value = state.personMemberId != -1
    }

    LaunchedEffect(state.caregiverTypeId) {
        isRoleSelected.value = state.caregiverTypeId != -1
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MemberEmailInput(
            email = state.email,
            onEmailChange = onEmailChange,
            isValidEmail = isValidEmail,
            focusManager = focusManager,
            emailValidator = emailValidator
        )
        // The chosen id goes out through onPersonMemberIdChange, and the flag above follows only
        // after the caller updates state.personMemberId.
        MemberPersonRoleSelection(
            focusManager = focusManager,
            selectedRoleId = { onPersonMemberIdChange(it) }
        )
        // The current user's role id is passed in along with the callback, and it reaches the flag
        // only through state.caregiverTypeId.
        MemberCaregiverTypeSelection(
            currentUserRoleId = currentUserRoleId,
            selectedCaregiverId = { onCaregiverTypeIdChange(it) }
        )
    }

    // This reruns whenever any of the three flags changes, so the caller's flag is true only while
    // all three hold and turns false as soon as one fails.
    LaunchedEffect(isValidEmail.value, isRelationshipSelected.value, isRoleSelected.value) {
        isAllInfoCompleted.value =
            isValidEmail.value && isRelationshipSelected.value && isRoleSelected.value
    }
}


/**
 * Shows a bold label above MemberRoleChips and passes the focus manager and the callback through
 * unchanged.
 */
@Composable
fun MemberPersonRoleSelection(
    focusManager: FocusManager,
    selectedRoleId: (Int) -> Unit
) {
    Text(
        text = stringResource(id = R.string.invite_member_rol),
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
        style = Typography.proximaNovaBold(size = 14)
    )
    MemberRoleChips(focusManager, selectedRoleId)
}
