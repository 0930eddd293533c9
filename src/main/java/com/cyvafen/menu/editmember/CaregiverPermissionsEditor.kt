/*
 * Renders a role picker for a member being edited: two chips choose between the primary-caregiver
 * tier and the plain caregiver role, and the permission strings for the chosen role are listed
 * beneath them. CaregiverPermissionsEditor owns one remembered int state holding the selected role
 * id. The chips write that state, MemberWarningPermissions reads it to pick a string array, and
 * the editor reports it to the caller through selectedCaregiverId. Both composables draw their
 * text at half alpha when enabled is false.
 */
package com.cyvafen.menu.editmember

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.menu.R
import com.cyvafen.menu.invitemember.components.AddMemberChip
import com.cyvafen.utilitiesandroid.R.array
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun MemberWarningPermissions(
    isCaregiverSelected: MutableState<Int>,
    enabled: Boolean,
) {
    // Admin and primary share one permission array, so toggling between them with the primary chip
    // leaves the list unchanged; the none sentinel and any id not listed here yield null.
    val caregiverArrayRes = when (isCaregiverSelected.value) {
        SELECTABLE_OPTION_NONE -> null
        RoleMemberResources.ADMIN.id -> array.invite_primary_caregiver_permissions
        RoleMemberResources.PRIMARY.id -> array.invite_primary_caregiver_permissions
        RoleMemberResources.CAREGIVER.id -> array.invite_caregiver_permissions
        else -> null
    }
    // A null resource becomes an empty array, so with no selection the column draws no text rows,
    // only its padding.
    val caregiverArray = caregiverArrayRes?.let { stringArrayResource(id = it) }.orEmpty()
    Column(modifier = Modifier.padding(16.dp)) {
        caregiverArray.forEach { caregiversPermission ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 4.dp),
                text = caregiversPermission,
                color = if (enabled) colorResource(id = color.tundora) else colorResource(id = color.tundora).copy(alpha = .5f),
                style = Typography.proximaNovaNormal(14)
            )
        }
    }
}

/**
 * Preview only: renders the editor with fixed role ids and a callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun CaregiverPermissionsEditorPreview() {
    CaregiverPermissionsEditor(
        currentUserRoleId = 1,
        selectedCaregiverId = {},
        memberRole = 2,
        enabled = true
    )
}

@Composable
fun CaregiverPermissionsEditor(
    currentUserRoleId: Int,
    selectedCaregiverId: (Int) -> Unit,
    memberRole: Int,
    enabled: Boolean
) {
    // remember has no key, so memberRole only seeds the selection on first composition; a
    // different memberRole passed later does not replace what the user picked.
    val caregiverIdSelected = remember { mutableIntStateOf(memberRole) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(id = R.string.invite_member_permissions_text),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = if (enabled) colorResource(id = color.tundora) else colorResource(id = color.tundora).copy(alpha = .5f),
            style = Typography.proximaNovaBold(14)
        )

        // Each chip takes half the width through weight(1f), and the row's height comes from its
        // children's minimum intrinsic height.
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            val primaryCaregiver = stringResource(id = RoleMemberResources.PRIMARY.string)
            // The primary chip shows as selected for both admin and primary, so the two ids look
            // the same on this chip.
            val isPrimary =  ((caregiverIdSelected.intValue == RoleMemberResources.PRIMARY.id) || (caregiverIdSelected.intValue == RoleMemberResources.ADMIN.id))
            // Example: caregiver, then a tap gives admin, another tap gives primary, another gives
            // admin again; this chip never switches back to caregiver.
            AddMemberChip(
                modifier = Modifier.weight(1f),
                isSelected = isPrimary,
                label = primaryCaregiver,
                enabled = enabled,
                onRoleClick = {
                    // Tapping the primary chip toggles between admin and primary
                    caregiverIdSelected.intValue = if(caregiverIdSelected.intValue != RoleMemberResources.ADMIN.id) {
                        RoleMemberResources.ADMIN.id
                    } else {
                        RoleMemberResources.PRIMARY.id
                    }
                }
            )
            val caregiver = stringResource(id = RoleMemberResources.CAREGIVER.string)
            // A tap always sets caregiver, so tapping it again changes nothing.
            AddMemberChip(
                modifier = Modifier.weight(1f),
                isSelected = caregiverIdSelected.intValue == RoleMemberResources.CAREGIVER.id,
                label = caregiver,
                enabled = enabled,
                onRoleClick = { caregiverIdSelected.intValue = RoleMemberResources.CAREGIVER.id }
            )
        }

        // Passes the state object rather than its value, so the permission list recomposes
        // whenever a chip changes the selection.
        MemberWarningPermissions(caregiverIdSelected, enabled)

        // This call runs during composition, so the caller receives the seeded memberRole on first
        // composition and the current id again on each recomposition of this column, not only on
        // taps.
        if (caregiverIdSelected.intValue != SELECTABLE_OPTION_NONE) {
            selectedCaregiverId(caregiverIdSelected.intValue)
        }
    }
}

/**
 * Sentinel id for no selection: no permissions are listed and selectedCaregiverId is not called
 * while it holds.
 */
private const val SELECTABLE_OPTION_NONE = -1
