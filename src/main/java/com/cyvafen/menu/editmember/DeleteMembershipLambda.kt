/*
 * Calls the delete-membership callback with the selected member's id, or with -1 when no member is
 * selected.
 */
package com.cyvafen.menu.editmember

import com.cyvafen.model.myFamily.response.Member

internal class DeleteMembershipLambda(
    private val onDeleteFamilyMembership: (Int) -> Unit,
    private val selectedMember: Member?
) : Function0<Unit> {
    override fun invoke() {
        onDeleteFamilyMembership(selectedMember?.id ?: -1)
    }
}
