/*
 * Lets the inviting user pick a role for the new member and lists the permissions that role
 * grants. MemberCaregiverTypeSelection keeps the chosen role id in remembered state, starting at
 * -1, and each chip click overwrites it. That same state object goes to MemberWarningPermissions,
 * which maps the id to a string array. Once a role is chosen, the id is reported through the
 * callback.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.cyvafen.model.common.RoleMember
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@Composable
fun MemberWarningPermissions(isCaregiverSelected: MutableState<Int>) {
    // Only the PRIMARY and CAREGIVER ids from RoleMemberResources produce text; any other id
    // yields an empty array, so no permission lines are drawn.
    val permissions = when (isCaregiverSelected.value) {
        // -1 means no role has been selected yet
        -1 -> emptyArray()

        RoleMemberResources.PRIMARY.id -> {
            stringArrayResource(id = UtilitiesR.array.invite_primary_caregiver_permissions)
        }

        RoleMemberResources.CAREGIVER.id -> {
            stringArrayResource(id = UtilitiesR.array.invite_caregiver_permissions)
        }

        else -> emptyArray()
    }
    Column(modifier = Modifier.padding(16.dp)) {
        // One Text is drawn per array entry, in resource order, so an empty array leaves just the
        // padded Column.
        for (permission in permissions) {
            Text(
                text = permission,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 8.dp, 0.dp, 4.dp),
                color = colorResource(id = UtilitiesR.color.tundora),
                style = Typography.proximaNovaNormal(size = 14)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun MemberCaregiverTypeSelectionPreview() {
    MemberCaregiverTypeSelection(currentUserRoleId = 1) {

    }
}

@Composable
fun MemberCaregiverTypeSelection(currentUserRoleId: Int, selectedCaregiverId: (Int) -> Unit) {
    // The -1 sentinel means no chip is highlighted at first. Because this uses remember and not
    // rememberSaveable, the choice is lost when the activity is recreated.
    val isSelectedRole = remember { mutableIntStateOf(-1) }

    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.invite_member_permissions_text),
            modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 8.dp),
            color = colorResource(id = UtilitiesR.color.tundora),
            style = Typography.proximaNovaBold(14)
        )
        // IntrinsicSize.Min gives both chips the height of the taller one, and weight(1f) splits
        // the width equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Only an admin may grant the primary role; for anyone else the caregiver chip alone
            // takes the whole row.
            if (RoleMember.ADMIN.id == currentUserRoleId) {
                AddMemberChip(
                    modifier = Modifier.weight(1f),
                    label = stringResource(id = RoleMemberResources.PRIMARY.string),
                    isSelected = isSelectedRole.intValue == RoleMemberResources.PRIMARY.id,
                ) {
                    // No click resets the state to -1, so once a role is picked, the selection can
                    // only switch between the two roles.
                    isSelectedRole.intValue = RoleMemberResources.PRIMARY.id
                }
            }

            AddMemberChip(
                modifier = Modifier.weight(1f),
                label = stringResource(id = RoleMemberResources.CAREGIVER.string),
                isSelected = isSelectedRole.intValue == RoleMemberResources.CAREGIVER.id,
            ) {
                isSelectedRole.intValue = RoleMemberResources.CAREGIVER.id
            }
        }
        MemberWarningPermissions(isSelectedRole)
        // This call runs during composition, not in a click handler. It fires again with the same
        // id on every recomposition, so the callback must tolerate repeats.
        if (isSelectedRole.intValue != -1) {
            selectedCaregiverId(isSelectedRole.intValue)
        }
    }
}
