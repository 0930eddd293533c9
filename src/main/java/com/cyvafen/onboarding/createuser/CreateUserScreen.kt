/*
 * Builds the Compose form for creating or updating a user profile: first name, surname, a member
 * role and a pregnancy choice. CreateUserScreen collects the view model's state and one-off
 * effects, turns the two navigation effects into the supplied callbacks, and sends the submitted
 * values to updateUser or createUser depending on the fragment type. CreateUserScreenContent keeps
 * every form value in remembered state that the child components change in place, and the continue
 * button reads those values back when clicked. UserRoleChip is a toggle-style button whose
 * colours, border and font weight all follow its isSelected flag.
 */
package com.cyvafen.onboarding.createuser

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.common.Member
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.createuser.components.BabyIsHere
import com.cyvafen.onboarding.createuser.components.MemberRole
import com.cyvafen.onboarding.createuser.components.NameField
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun CreateUserScreen(
    viewModel: CreateUserProfileViewModel,
    type: CreateUserProfileFragment.Type,
    navigateToCreateBaby: () -> Unit,
    navigateToPendingInvites: () -> Unit
) {
    val state = viewModel.getState().collectAsState()
    // Until the effect flow emits, the value is Effect.Undefined, which falls into the else
    // branch, so nothing navigates on first composition.
    val effect = viewModel.getEffect().collectAsState(Effect.Undefined).value

    // Keyed on the effect value, so the block restarts only when a different effect arrives; an
    // effect equal to the current one does not navigate again.
    LaunchedEffect(key1 = effect) {
        when (effect) {
            is Effect.NavigateToCreateBaby -> navigateToCreateBaby()
            is Effect.NavigateToPendingInvites -> navigateToPendingInvites()
            else -> Unit
        }
    }

    // NewUser also forwards the email and password it carries, while ExistingUser sends only the
    // four form values.
    CreateUserScreenContent(state.value) { name, surname, selectedOption, selectedButton ->
        when (type) {
            is CreateUserProfileFragment.Type.ExistingUser -> {
                viewModel.updateUser(
                    name,
                    surname,
                    selectedOption,
                    selectedButton
                )
            }
            is CreateUserProfileFragment.Type.NewUser -> {
                viewModel.createUser(
                    type.email,
                    type.password,
                    name,
                    surname,
                    selectedOption,
                    selectedButton
                )
            }
        }
    }
}

@Composable
private fun CreateUserScreenContent(
    model: CreateUserProfileViewModel.UiModel,
    onCreateUserClick: (
        name: String,
        surname: String,
        selectedOption: Member,
        selectedButton: PregnancyType
    ) -> Unit = { _, _, _, _ -> }
) {

    val memberRoles = stringArrayResource(R.array.ob_member_role)
    // The first id, parsed as an Int, becomes the initial role selection.
    val memberRoleIds = stringArrayResource(R.array.ob_member_role_ids)

    // Plain remember keeps these values across recompositions only, not across configuration
    // changes or process death.
    val name = remember { mutableStateOf("") }
    val surname = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    // The initializer runs once, so the default role is read from the id array only on first
    // composition.
    val memberRole: MutableState<Int> = remember { mutableStateOf(memberRoleIds.first().toInt()) }
    val pregnancyType = remember { mutableStateOf<PregnancyType>(PregnancyType.Normal) }
    // Destructuring createRefs yields a single FocusRequester, which both name fields share.
    val (focusRequester) = FocusRequester.createRefs()

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(bottom = 128.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.ob_create_user_profile_title),
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp),
                color = colorResource(color.charleston_green),
                style = Typography.proximaNovaWithWeight(22, FontWeight.W700)
            )
            NameField(
                stringResource(id = R.string.ob_create_user_profile_first_name),
                stringResource(id = R.string.ob_create_user_write_your_name),
                name,
                focusRequester
            )
            NameField(
                stringResource(id = R.string.ob_create_user_my_surname_is),
                stringResource(id = R.string.ob_create_user_write_your_surname),
                surname,
                focusRequester,
                true
            )
            // MemberRole writes the chosen id into memberRole, which is read again only on submit.
            MemberRole(memberRole, memberRoles, memberRoleIds)
            BabyIsHere(pregnancyType)
        }
        // Declared after the Column inside the Box, so it draws on top of the scrolling content,
        // pinned to the bottom centre.
        ProgressButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            label = stringResource(id = R.string.ob_create_profile_continue),
            isLoading = model.isLoading,
            enabled = name.value.isNotEmpty() && surname.value.isNotEmpty(),
            enabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue),
            disabledColor = colorResource(id = color.iron)
        ) {
            // The stored Int id is turned back into a Member only at submit time.
            onCreateUserClick(
                name.value,
                surname.value,
                Member.fromId(memberRole.value),
                pregnancyType.value
            )
        }
    }
}

@Composable
fun UserRoleChip(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean = false,
    onRoleClick: () -> Unit = { }
) {
    val selectedColor = colorResource(color.newCyvafenBlue)
    val textColor = colorResource(color.onyx)
    val borderColor = colorResource(color.iron)
    val paddings = PaddingValues(horizontal = 6.dp, vertical = 6.dp)
    val shape = RoundedCornerShape(8.dp)
    // Selected chips get the blue at 20% alpha behind blue text; unselected ones are transparent
    // with onyx text at 50% alpha.
    val background = if (isSelected) selectedColor.copy(alpha = 0.2f) else Color.Transparent
    val selectedTextColor = if (isSelected) selectedColor else textColor.copy(alpha = 0.5f)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = background,
        contentColor = selectedTextColor
    )
    // The border also switches to blue when selected, so a chip's selection shows in both its fill
    // and its outline.
    val border = BorderStroke(1.dp, if (isSelected) selectedColor else borderColor)

    // Tapping a chip that is already selected does nothing, so onRoleClick fires only when the
    // selection would change.
    Button(
        onClick = { if (!isSelected) onRoleClick() },
        modifier = modifier,
        shape = shape,
        colors = buttonColors,
        border = border,
        contentPadding = paddings,
    ) {
        // Selected labels use weight 600 and unselected ones 400, both at size 14.
        val fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400
        val style = Typography.proximaNovaWithWeight(14, fontWeight)
        Text(
            text = label,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

@Preview(showBackground = true, widthDp = 360, heightDp = 440)
@Composable
private fun CreateUserScreenPreview() {
    // Renders the form with a fixed model and the default no-op click handler, so no view model is
    // needed.
    CreateUserScreenContent(model = CreateUserProfileViewModel.UiModel("jane", "doe", Member.Dad))
}
