/*
 * Packs the current form state into a single onSaveChangesClick call. Values are read when
 * invoked, not when constructed, so the latest edits are sent.
 */
package com.cyvafen.menu.editmember

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.cyvafen.model.myFamily.response.Member

internal class MemberSaveAction(
    private val onSaveChangesClick: (Int, Int, Int, Int, String, String, Boolean, Boolean) -> Unit,
    private val selectedCaregiverRoleId: MutableIntState,
    private val selectedRelationshipId: MutableIntState,
    private val selectedMember: Member?,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val userInfoChanges: State<Boolean>,
    private val membershipInfoChanges: State<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Argument order must match the function type: caregiver role, relationship, member id,
        // user id, first name, last name, then the two change flags.
        onSaveChangesClick(
            selectedCaregiverRoleId.intValue,
            selectedRelationshipId.intValue,
            selectedMember?.id ?: -1,
            selectedMember?.user?.id ?: -1,
            firstName.value,
            lastName.value,
            userInfoChanges.value,
            membershipInfoChanges.value,
        )
    }
}
