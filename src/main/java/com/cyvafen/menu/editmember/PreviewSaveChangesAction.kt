/*
 * Ignores all eight arguments; its signature matches the onSaveChangesClick type that
 * MemberSaveAction calls.
 */
package com.cyvafen.menu.editmember

internal object PreviewSaveChangesAction : (
    Int, Int, Int, Int, String, String, Boolean, Boolean,
) -> Unit {

    override fun invoke(
        caregiverRoleId: Int,
        relationshipId: Int,
        memberId: Int,
        userId: Int,
        firstName: String,
        lastName: String,
        userInfoChanged: Boolean,
        membershipInfoChanged: Boolean,
    ) {
        // Empty.
    }
}
