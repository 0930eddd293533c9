/*
 * Builds the edit-member form as LazyColumn items: header, an error banner unless the member's
 * status is "accepted", name fields, a relationship label and role grid, and the caregiver
 * permissions editor. Fields write into the state objects passed in, which MemberSaveAction later
 * reads. When currentUserRole is 3, a subhead is added and the label, grid and permissions editor
 * are dimmed or disabled.
 */
package com.cyvafen.menu.editmember

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.menu.R
import com.cyvafen.model.myFamily.response.Member
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Suppress("LongMethod", "LongParameterList")
internal class MemberLazyColumnContent(
    private val selectedMember: Member?,
    private val currentUserRole: Int,
    private val firstName: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val lastName: MutableState<String>,
    private val selectedRelationshipId: MutableIntState,
    private val roles: Array<String>,
    private val rolesId: Array<String>,
    private val selectedCaregiverRoleId: MutableIntState,
) : (LazyListScope) -> Unit {

    /**
     * Items appear in call order, and an omitted conditional item just shifts later ones up.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { MemberInfoHeader(selectedMember) }

        // A null selectedMember also fails this check, so the banner shows when no member is
        // given.
        if (selectedMember?.status != "accepted") {
            lazyColumn.item { CyvafenAlertBannerError() }
        }

        lazyColumn.item {
            FirstNameField(firstName, focusRequester, currentUserRole, selectedMember)
        }

        lazyColumn.item {
            LastNameField(lastName, focusRequester, currentUserRole, selectedMember)
        }

        if (currentUserRole == 3) {
            lazyColumn.item { CyvafenSubheadRegular(R.string.text_member_change_info) }
        }

        lazyColumn.item {
            Text(
                text = stringResource(R.string.relationship),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color =
                    if (currentUserRole == 3) {
                        colorResource(id = UtilitiesR.color.tundora).copy(alpha = .5f)
                    } else {
                        colorResource(id = UtilitiesR.color.tundora)
                    },
                style = Typography.proximaNovaBold(size = 14),
            )
        }

        lazyColumn.item {
            MemberRoleGrid(
                selectedRoleId = selectedRelationshipId,
                roles = roles,
                rolesId = rolesId,
                gridHeight = 150.dp,
                enabled = currentUserRole != 3,
            )
        }

        lazyColumn.item {
            CaregiverPermissionsEditor(
                currentUserRoleId = currentUserRole,
                selectedCaregiverId = { roleId -> selectedCaregiverRoleId.intValue = roleId },
                memberRole = selectedCaregiverRoleId.intValue,
                enabled =
                    currentUserRole != 3 &&
                        (
                            currentUserRole != 1 ||
                                selectedMember?.user?.self != true
                        ),
            )
        }
    }
}
