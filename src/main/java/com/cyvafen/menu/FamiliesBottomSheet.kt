/*
 * Shows a modal bottom sheet that lists the user's families, with each row showing its name,
 * caregiver count, plan label and default marker. MyFamiliesBottomSheet holds the sheet-wide
 * state, keyed by family id: which single row is being renamed and which row has its options popup
 * open. Delete and leave requests from any row go through one shared confirmation dialog, and what
 * it does depends on the role and guest flags recorded when the request was made. FamilyItem keeps
 * a local draft of the name and puts back the last accepted name whenever the draft is left blank;
 * FamilyNameText switches between a plain label and a focused text field. All fetching, renaming,
 * deleting, leaving and default-setting is handed to the caller through callbacks.
 */
package com.cyvafen.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.cyvafen.menu.myFamily.DeleteFamilyConfirmationDialog
import com.cyvafen.menu.myFamily.FamilyOptionsMenu
import com.cyvafen.model.myFamily.response.Family
import com.cyvafen.model.myFamily.response.Membership
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.BottomSheetHeader
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlinx.coroutines.launch

/**
 * Renders one family row. The parent owns isEditing and isMenuOpen and changes them only through
 * onEditingChange and onMenuOpenChange. The row keeps the name draft itself and reports a rename
 * only when the user confirms a non-blank, changed value.
 */
@Composable
private fun FamilyItem(
    modifier: Modifier = Modifier,
    family: Family,
    isEditing: Boolean,
    isMenuOpen: Boolean,
    onEditingChange: (Boolean) -> Unit = {},
    onMenuOpenChange: (Boolean) -> Unit = {},
    onDeleteFamily: () -> Unit = {},
    onLeaveFamily: () -> Unit = {},
    onUpdateFamilyName: (String, Int) -> Unit,
    setDefaultFamily: (Int) -> Unit = {}
) {
    // editableFamilyName is the draft the user types into. originalFamilyName is the value a blank
    // draft falls back to. Both are remembered without a key, so they follow family.name only
    // through the effect below.
    var editableFamilyName by remember { mutableStateOf(family.name) }
    var originalFamilyName by remember { mutableStateOf(family.name) }

    // Re-syncs both names when the incoming family.name changes, for example after an accepted
    // rename comes back from the caller. It is skipped while editing so that a draft in progress
    // is not overwritten.
    LaunchedEffect(family.name) {
        if (!isEditing) {
            editableFamilyName = family.name
            originalFamilyName = family.name
        }
    }

    // Restores a blank draft once the row is neither editing nor showing its menu. For example,
    // the user clears the field and then starts editing another row: currentEditingId moves to
    // that row, isEditing turns false here, and the draft goes from "" back to the original.
    LaunchedEffect(isEditing, isMenuOpen) {
        if (!isEditing && !isMenuOpen && editableFamilyName.isBlank()) {
            editableFamilyName = originalFamilyName
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(min = 25.dp, max = 75.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // onDone never ends editing with a blank name. A non-blank draft ends editing and is
            // reported only if it differs. Example: original "Smith", draft "Smiths" reports
            // ("Smiths", id); a draft of "Smith" just closes the field. A blank draft reverts to
            // the original first.
            FamilyNameText(
                modifier = Modifier.weight(1f),
                isEditing = isEditing,
                editableFamilyName = editableFamilyName,
                onFamilyNameEdit = {
                    editableFamilyName = it
                },
                onDone = {
                    if (editableFamilyName.isNotBlank()) {
                        // originalFamilyName is not changed here; it is updated only when the
                        // caller supplies the new family.name through the effect above.
                        if (editableFamilyName != originalFamilyName) {
                            onUpdateFamilyName(editableFamilyName, family.id)
                        }
                        onEditingChange(false)
                    } else {
                        editableFamilyName = originalFamilyName
                        onEditingChange(false)
                    }
                },
                onClearTextField = { editableFamilyName = "" },
            )
            // Any count above 1 uses the plural string. A count of 1 or 0 uses the singular
            // string: 2 shows the plural text, while 1 and 0 both show the singular text.
            Text(
                text = if (family.members > 1) {
                    stringResource(R.string.caregivers_plural, family.members)
                } else {
                    stringResource(R.string.caregiver_singular, family.members)
                },
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
                    color = colorResource(UtilitiesR.color.gull_gray),
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.weight(1f)
            )
            // The options menu is shifted 40dp to the left of the row's end
            val menuOffsetX = with(LocalDensity.current) { (-40).dp.toPx() }.toInt()
            // The popup is anchored to the end of the row and shifted by menuOffsetX pixels, which
            // are converted from dp so the shift is the same on any screen density.
            if (isMenuOpen) {
                Popup(
                    alignment = Alignment.CenterEnd,
                    offset = IntOffset(menuOffsetX, 0)
                ) {
                    // Only a non-guest member with role 1 counts as admin here. Admins get the
                    // delete action, and everyone else gets leave in the same onDelete slot, so a
                    // role 1 guest leaves rather than deletes.
                    val isAdmin = family.membership.role == 1 && !family.membership.guest
                    FamilyOptionsMenu(
                        canDelete = isAdmin,
                        isDefaultFamily = family.membership.defaultAccount,
                        onMakeDefault = {
                            setDefaultFamily(family.id)

                            onMenuOpenChange(false)
                        },
                        onEditName = {
                            onEditingChange(true)
                            onMenuOpenChange(false)
                        },
                        onDelete = if (isAdmin) onDeleteFamily else onLeaveFamily
                    )
                }
            }
            // Members with role 3 get no options menu, only a leave icon. It calls onLeaveFamily
            // directly, which in the parent still opens the confirmation dialog first.
            if (family.membership.role != 3) {
                Surface(
                    modifier = Modifier
                        .shadow(elevation = 4.dp, shape = CircleShape, spotColor = Color(0x20000000))
                        .size(25.dp),
                    shape = CircleShape,
                    color = Color.White
                ) {
                    Image(
                        painter = painterResource(UtilitiesR.drawable.three_dot_menu),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickableOnce {
                                // Puts back a blank draft before toggling, so a cleared name is
                                // not left showing when the menu opens or closes.
                                if (editableFamilyName.isBlank()) {
                                    editableFamilyName = originalFamilyName
                                }
                                onMenuOpenChange(!isMenuOpen)
                            }
                            .size(25.dp)
                    )
                }
            } else {
                Image(
                    painter = painterResource(UtilitiesR.drawable.leave_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickableOnce {
                            // Same blank-draft restore as the menu button, done before handing
                            // control to the leave flow.
                            if (editableFamilyName.isBlank()) {
                                editableFamilyName = originalFamilyName
                            }
                            onLeaveFamily()
                        }
                        .size(25.dp)
                )
            }
        }
        // The 5dp gap is added only in display mode; while the text field is shown, the second row
        // follows it directly.
        if (!isEditing) {
            Spacer(modifier = Modifier.height(5.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only "play" and "learn" have their own labels, and "learn" maps to the premium
            // string. Any other value, including "premium" and an empty string, shows the freemium
            // label.
            val planName = when (family.planType) {
                "play" -> stringResource(R.string.play)
                "learn" -> stringResource(R.string.premium)
                else -> stringResource(R.string.freemium)
            }
            Text(
                text = stringResource(R.string.plan_type, planName),
                style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(
                    color = colorResource(UtilitiesR.color.gull_gray),
                    fontStyle = FontStyle.Italic
                ),
                modifier = Modifier.weight(1f)
            )
            // The default marker appears only for the family whose membership is flagged as the
            // default account.
            if (family.membership.defaultAccount) {
                Text(
                    text = stringResource(R.string.default_famiy),
                    style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(
                        color = colorResource(UtilitiesR.color.gull_gray),
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.weight(1f)
                )
            }
            // Matches the 25dp width of the menu or leave icon in the row above, so the weighted
            // texts in both rows end at the same point.
            Spacer(modifier = Modifier.width(25.dp))
        }
    }
}

/**
 * Preview with two families: a non-guest admin (role 1) that is the default, and a guest with role
 * 2 that is not.
 */
@Composable
@Preview
private fun MyFamiliesBottomSheetPreview() {
    MyFamiliesBottomSheet(
        families = listOf(
            Family(
                id = 1,
                name = "Family preview name",
                members = 2,
                planType = "premium",
                selfOwner = true,
                adminCode = "",
                primaryCaregiverCode = "",
                caregiverCode = "",
                membership = Membership(
                    id = 2,
                    status = "accepted",
                    role = 1,
                    relationship = 1,
                    guest = false,
                    defaultAccount = true
                )
            ),
            Family(
                id = 2,
                name = "Family preview name 2",
                members = 1,
                planType = "freemium",
                selfOwner = true,
                adminCode = "",
                primaryCaregiverCode = "",
                caregiverCode = "",
                membership = Membership(
                    id = 2,
                    status = "accepted",
                    role = 2,
                    relationship = 1,
                    guest = true,
                    defaultAccount = false
                )
            )
        ),
        onDismiss = { }
    )
}

/**
 * Shows the family name as plain text or, while editing, as a single-line field. The parent owns
 * the string. This function keeps its own TextFieldValue only to track the cursor and selection,
 * and sends every text change back through onFamilyNameEdit.
 */
@Composable
private fun FamilyNameText(
    modifier: Modifier = Modifier,
    isEditing: Boolean,
    editableFamilyName: String,
    onFamilyNameEdit: (String) -> Unit = {},
    onDone: () -> Unit,
    onClearTextField: () -> Unit = {},
) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Any change from outside (such as the clear button setting it to "") replaces the field's
    // text. The rebuilt value puts the cursor after the last character.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = editableFamilyName,
                selection = TextRange(editableFamilyName.length)
            )
        )
    }
    // Runs during composition, not in an effect. When the user types, onValueChange updates both
    // values, so they match and the user's cursor is kept. Only an outside change such as a clear
    // or revert rebuilds the value, with the cursor placed at the end.
    if (textFieldValue.text != editableFamilyName) {
        textFieldValue = TextFieldValue(
            text = editableFamilyName,
            selection = TextRange(editableFamilyName.length)
        )
    }

    // The LaunchedEffect sits inside this branch, so it enters composition each time editing
    // starts and asks for focus once per editing session. If it were outside the branch, focus
    // would be requested while the field does not exist.
    if (isEditing) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        // The IME Done action calls onDone, which is where the parent accepts or reverts the
        // draft. The label and focused indicator turn red whenever the current text is blank.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = {
                textFieldValue = it
                onFamilyNameEdit(it.text)
            },
            modifier = modifier.focusRequester(focusRequester),
            singleLine = false,
            maxLines = 1,
            textStyle = Typography.proximaNovaWithWeight(14, FontWeight.W600).copy(
                color = colorResource(UtilitiesR.color.tundora)
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            label = {
                Text(
                    text = stringResource(R.string.edit_name),
                    style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(
                        color = if (textFieldValue.text.isNotBlank()) colorResource(UtilitiesR.color.newCyvafenBlue) else Color.Red
                    )
                )
            },
            trailingIcon = {
                IconButton(onClick = onClearTextField) {
                    // The button clears the parent's draft, not textFieldValue. The check above
                    // then empties the field on the next composition.
                    Icon(
                        painter = painterResource(R.drawable.ic_close_24dp),
                        contentDescription = "Clean text",
                        modifier = Modifier.size(12.dp)
                    )
                }
            },
            supportingText = {
                if (textFieldValue.text.isBlank()) {
                    // This hint only reflects the blank state. The rule itself lives in the
                    // parent's onDone, which reverts a blank draft instead of reporting it.
                    Text(
                        text = "Name cannot be blank",
                        style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(color = Color.Red)
                    )
                }
            },
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = if (textFieldValue.text.isNotBlank()) colorResource(UtilitiesR.color.newCyvafenBlue) else Color.Red,
                cursorColor = colorResource(UtilitiesR.color.tundora),
                focusedContainerColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            ),
        )
    } else {
        // Display mode shows the draft, not family.name. Between a rename and the caller's update,
        // the label therefore shows the typed value.
        Text(
            text = editableFamilyName,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600).copy(
                color = colorResource(UtilitiesR.color.tundora)
            ),
            modifier = modifier,
        )
    }
}

/**
 * Preview of a single closed, non-editing row with a long name, a non-guest role 2 and the default
 * flag set.
 */
@Composable
@Preview(showBackground = true)
private fun FamilyItemPreview() {
    val family = Family(
        id = 1,
        name = "{family_with_a_very_ long_name}",
        members = 2,
        planType = "premium",
        selfOwner = true,
        adminCode = "",
        primaryCaregiverCode = "",
        caregiverCode = "",
        membership = Membership(
            id = 2,
            status = "active",
            role = 2,
            relationship = 1,
            guest = false,
            defaultAccount = true

        )
    )
    FamilyItem(
        modifier = Modifier,
        family = family,
        isEditing = false,
        isMenuOpen = false,
        onEditingChange = {},
        onMenuOpenChange = {},
        onUpdateFamilyName = { _, _ -> }
    )
}

/**
 * Hosts the family list in a full-height modal sheet and owns all of its cross-row state. Row
 * callbacks record which family a delete or leave request came from, and the confirmation dialog
 * later reads those values to decide which outer callback to call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyFamiliesBottomSheet(
    modifier: Modifier = Modifier,
    families: List<Family>,
    onFetchFamilies: () -> Unit = {},
    onDismiss: () -> Unit,
    onUpdateFamilyName: (String, Int) -> Unit = { _, _ -> },
    onDeleteFamily: (Int) -> Unit = {},
    onLeaveFamily: (Int, Int) -> Unit = { _, _ -> },
    setDefaultFamily: (Int) -> Unit = { },
    onFamilyClick: (Int) -> Unit = {},
) {
    // A single id for each means at most one row is being edited and at most one menu is open.
    // Opening a menu or starting an edit on another row implicitly closes the previous one.
    var currentEditingId by remember { mutableStateOf<Int?>(null) }
    var currentMenuOpenId by remember { mutableStateOf<Int?>(null) }
    // These values are written by the row callbacks right before the dialog opens. Each request
    // overwrites the role and guest flags, so the dialog always acts on the latest request.
    var familyIdToDelete by remember { mutableStateOf<Int?>(null) }
    var isAdminOfCurrentFamily by remember { mutableStateOf(false) }
    var isGuestOfCurrentFamily by remember { mutableStateOf(false) }
    var familyIdToLeave by remember { mutableStateOf<Int?>(null) }
    var currentMembershipId by remember { mutableStateOf<Int?>(null) }
    var openDeleteFamilyConfirmation by remember { mutableStateOf(false) }

    // The key never changes, so the fetch runs once when the sheet enters composition and again
    // only if it leaves and re-enters.
    LaunchedEffect(true) {
        onFetchFamilies()
    }

    if (openDeleteFamilyConfirmation) {
        DeleteFamilyConfirmationDialog(
            onDismiss = { openDeleteFamilyConfirmation = false },
            onDeleteLeave = {
                if (isAdminOfCurrentFamily && !isGuestOfCurrentFamily) {
                    // Delete is chosen only for a non-guest with role 1, which is the same test
                    // FamilyItem uses to choose between its delete and leave callbacks. Any id
                    // that was never set is passed as -1.
                    onDeleteFamily(familyIdToDelete ?: -1)
                } else {
                    onLeaveFamily(familyIdToLeave ?: -1, currentMembershipId ?: -1)
                }

                openDeleteFamilyConfirmation = false
            },
            isAdmin = isAdminOfCurrentFamily
        )
    }

    // Skipping the partial state means the sheet opens fully expanded and hides in a single step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // This runs for scrim taps, back presses and swipes. The hide animation is started first;
    // afterwards onDismiss is called only if the sheet really ended up hidden, so a hide that did
    // not finish leaves the caller's state alone.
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
        dragHandle = null,
    ) {
        BottomSheetHeader(
            text = stringResource(R.string.my_families),
            color = colorResource(UtilitiesR.color.newCyvafenBlue),
            onClosePress = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // The header's close button calls onDismiss once the hide job completes,
                    // without checking visibility.
                    onDismiss()
                }
            },
            scope = scope,
            sheetState = sheetState
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .padding(bottom = 20.dp)
                .shadow(
                    elevation = 10.dp,
                    shape = RoundedCornerShape(4.dp),
                    spotColor = Color(0x1A000000)
                )
                .background(Color.White, RoundedCornerShape(4.dp))
        ) {
            LazyColumn {
                // Rows have no explicit keys. Each row's callbacks capture their own family, so
                // state changes and delete or leave requests are recorded against that family's
                // id.
                items(families) { family ->
                    FamilyItem(
                        modifier = Modifier.clickableOnce { onFamilyClick(family.id) },
                        family = family,
                        isEditing = currentEditingId == family.id,
                        isMenuOpen = currentMenuOpenId == family.id,
                        onEditingChange = { editing ->
                            currentEditingId = if (editing) family.id else null
                        },
                        onMenuOpenChange = { open ->
                            currentMenuOpenId = if (open) family.id else null
                        },
                        onDeleteFamily = {
                            familyIdToDelete = family.id
                            isAdminOfCurrentFamily = family.membership.role == 1
                            isGuestOfCurrentFamily = family.membership.guest
                            openDeleteFamilyConfirmation = true
                        },
                        onLeaveFamily = {
                            familyIdToLeave = family.id
                            currentMembershipId = family.membership.id
                            isAdminOfCurrentFamily = family.membership.role == 1
                            isGuestOfCurrentFamily = family.membership.guest
                            openDeleteFamilyConfirmation = true
                        },
                        onUpdateFamilyName = onUpdateFamilyName,
                        setDefaultFamily = setDefaultFamily
                    )
                }
            }
        }
    }
}
