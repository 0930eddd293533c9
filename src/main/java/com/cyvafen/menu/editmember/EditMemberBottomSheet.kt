package com.cyvafen.menu.editmember

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.model.myFamily.response.Member
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.BottomSheetHeader
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlinx.coroutines.launch

@Preview
@Composable
private fun EditMemberBottomSheetPreview() {
    // With role 3 and no member, the bar shows because the member is null, the remove button is
    // hidden, and save stays disabled because the status check needs a member.
    EditMemberBottomSheet(
        onDismiss = {},
        currentUserRole = 3,
        onSaveChangesClick = { _, _, _, _, _, _, _, _ -> }
    )
}

/**
 * Bottom sheet for editing a family membership in a "Caregivers" style layout.
 * This composable provides a form for managing caregiver relationships, roles,
 * and personal information, with contextual visibility based on the current user's permissions.
 *
 *
 * @param onDismiss Callback triggered when the bottom sheet is dismissed.
 * @param currentUserRole The permission level of the current user.
 * Controls visibility of the save bar and the remove action.
 * @param modifier The modifier to be applied to the bottom sheet.
 * @param selectedMember The optional [Member] to be edited.
 * @param onSaveChangesClick Callback triggered when the user confirms the changes.
 * @param onDeleteFamilyMembership Callback triggered when the user confirms removal of the family membership. Receives the ID of the membership to remove.
 */
@Composable
fun EditMemberBottomSheet(
    onDismiss: () -> Unit,
    currentUserRole: Int,
    modifier: Modifier = Modifier,
    selectedMember: Member? = null,
    onSaveChangesClick: (Int, Int, Int?, Int?, String, String, Boolean, Boolean) -> Unit,
    onDeleteFamilyMembership: (Int?) -> Unit = {},
) {
    // skipPartiallyExpanded opens the sheet fully, so there is no half-expanded stop between open
    // and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()
    val focusRequester = FocusRequester.createRefs().component1()
    val memberRole = stringArrayResource(R.array.menu_edit_profile_member_role)
    val memberRoleIds = stringArrayResource(R.array.menu_edit_profile_member_role_ids)
    // These fallbacks (0 for relationship, -1 for role, empty names) are repeated in the change
    // checks below. Change them together, or a sheet with no member will report changes at once.
    val selectedMemberRelationshipId = remember { mutableIntStateOf(selectedMember?.relationship ?: 0) }
    val selectedMemberRoleId = remember { mutableIntStateOf(selectedMember?.role ?: -1) }
    val firstName = remember { mutableStateOf(selectedMember?.user?.name ?: "") }
    val lastName = remember { mutableStateOf(selectedMember?.user?.lastname ?: "") }
    val showRemoveCaregiverDialog = remember { mutableStateOf(false) }

    // remember has no key, so both the fields and these comparisons keep the selectedMember from
    // the first composition. Passing a different member later does not reset the form.
    val hasChanges = remember {
        derivedStateOf {
            selectedMemberRelationshipId.intValue != (selectedMember?.relationship ?: 0) ||
                    selectedMemberRoleId.intValue != (selectedMember?.role ?: -1) ||
                    firstName.value != (selectedMember?.user?.name ?: "") ||
                    lastName.value != (selectedMember?.user?.lastname ?: "")
        }
    }
    
    // Kept apart from membershipInfoChanges so onSaveChangesClick can tell which of the two parts
    // was edited. hasChanges is true exactly when either of them is.
    val userInfoChanges = remember {
        derivedStateOf {
            firstName.value != (selectedMember?.user?.name ?: "") ||
                    lastName.value != (selectedMember?.user?.lastname ?: "")
        }
    }
    
    val membershipInfoChanges = remember {
        derivedStateOf {
            selectedMemberRelationshipId.intValue != (selectedMember?.relationship ?: 0) ||
                    selectedMemberRoleId.intValue != (selectedMember?.role ?: -1)
        }
    }

    // This matches the bar's padded content when both buttons show: 16 + 50 + 8 + 50 + 16 = 140dp.
    // The list pads its bottom by 140 + 16 = 156dp so the last fields can scroll above the
    // overlaid bar.
    val bottomBarHeight = 140.dp



    if (showRemoveCaregiverDialog.value) {
        // The slots are swapped from their usual meaning. confirmButton only closes the dialog,
        // and dismissButton runs the deletion. Tapping delete does not reset
        // showRemoveCaregiverDialog.
        AlertDialog(
            onDismissRequest = remember { { showRemoveCaregiverDialog.value = false } },
            confirmButton = {
                TextButton(
                    onClick = remember { { showRemoveCaregiverDialog.value = false } }
                ) {
                    dialogConfirmText()
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { onDeleteFamilyMembership(selectedMember?.id) }
                ) {
                    deleteMembershipText()
                }
            },
            title = {
                dialogTitle()
            },
            text = {
                dialogText()
            },
            shape = ShapeDefaults.ExtraSmall,
            containerColor = Color.White,
        )
    }


    // Hide first, then report dismissal only if the sheet really ended hidden. invokeOnCompletion
    // also runs when the hide is cancelled, for example by a drag back up, and in that case
    // onDismiss is not called.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {
        // Same close sequence as onDismissRequest, so the header icon and a scrim tap behave
        // alike.
        BottomSheetHeader(
            text = stringResource(R.string.edit_caregiver),
            color = colorResource(id = color.newCyvafenBlue),
            onClosePress = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onDismiss()
                    }
                }
            },
            scope = scope,
            sheetState = sheetState
        )

        // The body takes 85% of the available height, and the save bar is aligned to its bottom
        // over the list.
        Box(
            modifier = Modifier.fillMaxHeight(0.85f)
        ) {
            // The interop connection passes the list's scrolling on through nested scrolling, so
            // reaching the top of the list can hand the drag on to the sheet.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollInteropConnection),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = bottomBarHeight + 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                memberFormContent(
                    selectedMember = selectedMember,
                    currentUserRole = currentUserRole,
                    firstName = firstName,
                    focusRequester = focusRequester,
                    lastName = lastName,
                    selectedMemberRelationshipId = selectedMemberRelationshipId,
                    memberRole = memberRole,
                    memberRoleIds = memberRoleIds,
                    selectedMemberRoleId = selectedMemberRoleId
                )
            }
            // Role 3 may only save changes on their own membership
            if (currentUserRole != 3 ||
                selectedMember == null ||
                selectedMember.user?.self != false
            ) {
                // Only an explicit self == false hides the bar for role 3. A null user or a null
                // self still shows it.
                SaveChangesBottomBar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onSaveClick = {
                        onSaveChangesClick(
                            selectedMemberRoleId.intValue,
                            selectedMemberRelationshipId.intValue,
                            selectedMember?.id,
                            selectedMember?.user?.id,
                            firstName.value,
                            lastName.value,
                            userInfoChanges.value,
                            membershipInfoChanges.value
                        )
                    },
                    onRemoveClick = remember { { showRemoveCaregiverDialog.value = true } },
                    buttonEnabled = hasChanges.value && (selectedMember?.status == "accepted"),
                    showTextButton = !(currentUserRole == 3 ||
                        (currentUserRole == 1 &&
                            selectedMember != null && selectedMember.user?.self == true)),
                    isLoading = false
                )
            }
        }
    }
}

/**
 * Renders the bottom navigation bar containing the primary save action and an optional removal button.
 *
 * @param modifier Modifier for the Column bottom bar.
 * @param onSaveClick Lambda triggered by the "Save Changes" button.
 * @param onRemoveClick Lambda triggered by the remove text button.
 * @param buttonEnabled Controls the enabled and visual state of the save button.
 * @param showTextButton If true, displays the remove TextButton. Defaults to true.
 * @param isLoading Controls the loading state of the save button.
 */
@Composable
fun SaveChangesBottomBar(
    modifier: Modifier = Modifier,
    onSaveClick: () -> Unit,
    onRemoveClick: () -> Unit,
    buttonEnabled: Boolean,
    showTextButton: Boolean = true,
    isLoading: Boolean
) {
    // The shadow sits above the white area so the bar stands apart from list content scrolling
    // beneath it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Shadow(type = ShadowType.BottomToTop)
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ProgressButton(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                label = stringResource(R.string.save_changes),
                isLoading = isLoading,
                enabled = buttonEnabled,
                enabledColor = colorResource(id = color.newCyvafenBlue),
                disabledColor = colorResource(id = color.gull_gray),
                onClickListener = onSaveClick
            )
            // The caller hides this for role 3 and for role 1 viewing their own membership.
            // Without it the bar is 66dp shorter than the 140dp the list reserves.
            if (showTextButton) {
                TextButton(
                    onClick = onRemoveClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = ShapeDefaults.ExtraSmall
                ) {
                    removeText()
                }
            }
        }
    }
}

/**
 * Reusable button styled as a "Chip" for selecting a single role from a list.
 *
 * @param modifier Styling and layout modifiers for the button.
 * @param label The text label to be shown on the button.
 * @param isSelected Determines the visual selection state (bold text, primary border, filled background).
 * @param enabled Controls the interactivity of the button.
 * @param onRoleClick Lambda triggered when a non-selected chip is tapped.
 */
@Composable
fun MemberRoleChip(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean = false,
    enabled: Boolean,
    onRoleClick: () -> Unit = {}
) {
    val roleText = label
    val contentPadding = PaddingValues(horizontal = 6.dp, vertical = 6.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = if (isSelected) {
            colorResource(id = color.newCyvafenBlue).copy(alpha = 0.2f)
        } else {
            Color.Transparent
        },
        contentColor = if (isSelected) {
            colorResource(id = color.newCyvafenBlue)
        } else {
            colorResource(id = color.tundora).copy(alpha = 0.5f)
        },
        disabledContainerColor = if (isSelected) {
            // Disabled colors keep the selected chip tinted at lower alpha, so a locked role still
            // reads as chosen.
            colorResource(id = color.newCyvafenBlue).copy(alpha = 0.1f)
        } else {
            Color.Transparent
        },
        disabledContentColor = if (isSelected) {
            colorResource(id = color.newCyvafenBlue).copy(alpha = 0.5f)
        } else {
            colorResource(id = color.tundora).copy(alpha = 0.25f)
        }
    )

    val borderStroke = BorderStroke(
        width = 1.dp, color = if (isSelected) {
            // A disabled chip keeps its border color at half alpha, so selected and unselected
            // chips stay distinguishable.
            if(enabled){
                colorResource(
                    id = color.newCyvafenBlue
                )
            } else {
                colorResource(
                    id = color.newCyvafenBlue
                ).copy(alpha = 0.5f)
            }
        } else {
            if(enabled){
                colorResource(
                    id = color.iron
                )
            } else {
                colorResource(
                    id = color.iron
                ).copy(alpha = 0.5f)
            }
        }

    )
    // Tapping the chip that is already selected does nothing, so a role can be switched but never
    // cleared. Keyed on both inputs so a stale isSelected or callback is not kept.
    val onClick = remember(isSelected, onRoleClick) {
        {
            if (!isSelected) {
                onRoleClick()
            }
        }
    }

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = ShapeDefaults.ExtraSmall,
        colors = buttonColors,
        border = borderStroke,
        contentPadding = contentPadding
    ) {
        Text(
            text = roleText,
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(
                14, if (isSelected) {
                    FontWeight.W600
                } else {
                    FontWeight.W400
                }
            )
        )
    }
}

/**
 * Renders a 3-column grid comprised of [MemberRoleChip] items.
 *
 * @param selectedRoleId State holder for the currently selected role ID.
 * @param roles Resource array containing the display strings for roles.
 * @param rolesId Resource array containing the underlying IDs for roles.
 * @param gridHeight The fixed height allocated to the Lazy Grid. Defaults to 150.dp.
 * @param enabled Controls the interactivity of all chips in the grid.
 */
@Composable
fun MemberRoleGrid(
    selectedRoleId: MutableState<Int>,
    roles: Array<String>,
    rolesId: Array<String>,
    gridHeight: Dp = 150.dp,
    enabled: Boolean
) {
    // The height is fixed rather than wrapping its content, because a lazy grid cannot take an
    // unbounded height inside the LazyColumn. The default of 150dp fits about three rows of chips,
    // and extra rows scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .height(gridHeight)
            .fillMaxWidth()
    ) {
        // roles and rolesId are paired by index. rolesId must be at least as long as roles, and
        // every entry must parse as an Int, or toInt throws NumberFormatException while composing.
        items(
            count = roles.size,
            itemContent = { index ->
                MemberRoleChip(
                    label = roles[index],
                    isSelected = selectedRoleId.value == rolesId[index].toInt(),
                    enabled = enabled,
                    onRoleClick = { selectedRoleId.value = rolesId[index].toInt() }
                )
            }
        )
    }
}

/**
 * The form items of the sheet, in MemberLazyColumnContent's order.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.memberFormContent(
    selectedMember: Member?,
    currentUserRole: Int,
    firstName: androidx.compose.runtime.MutableState<String>,
    focusRequester: FocusRequester,
    lastName: androidx.compose.runtime.MutableState<String>,
    selectedMemberRelationshipId: androidx.compose.runtime.MutableIntState,
    memberRole: Array<String>,
    memberRoleIds: Array<String>,
    selectedMemberRoleId: androidx.compose.runtime.MutableIntState,
) = MemberLazyColumnContent(
    selectedMember = selectedMember,
    currentUserRole = currentUserRole,
    firstName = firstName,
    focusRequester = focusRequester,
    lastName = lastName,
    selectedRelationshipId = selectedMemberRelationshipId,
    roles = memberRole,
    rolesId = memberRoleIds,
    selectedCaregiverRoleId = selectedMemberRoleId,
).invoke(this)

@Composable
private fun dialogTitle() {
    Text(
        text = stringResource(R.string.delete_caregiver),
        style = Typography.proximaNovaBold(18)
    )
}

@Composable
private fun dialogText() {
    Text(
        text = stringResource(R.string.are_you_sure_you_want_to_remove_this_caregiver),
        style = Typography.proximaNovaNormal(14)
    )
}

@Composable
private fun dialogConfirmText() {
    Text(
        text = stringResource(com.cyvafen.utilitiesandroid.R.string.cancel),
        color = colorResource(id = color.newCyvafenBlue)
    )
}

@Composable
private fun deleteMembershipText() {
    Text(
        text = stringResource(R.string.delete_caregiver),
        color = colorResource(id = color.cyvafenRed)
    )
}

@Composable
private fun removeText() {
    Text(
        text = stringResource(R.string.delete_caregiver),
        color = colorResource(id = color.cyvafenRed),
        style = Typography.proximaNovaSemiBold(16)
    )
}
