package com.cyvafen.menu.myFamily

import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.myFamily.response.Family
import com.cyvafen.model.myFamily.response.LastViewed
import com.cyvafen.model.myFamily.response.Member
import com.cyvafen.model.common.RoleMember

/**
 * What the family screen shows: the babies, families and members of the family open in the menu,
 * which sheet is open, and the signed-in user's role in that family (membershipRoleId).
 */
data class UiState(
    val isLoading: Boolean = false,
    val babyId: Int = 0,
    val familyName: String = "",
    val userId: Int = 0,
    val membershipRoleId: Int = 0,
    val babies: List<BabyData> = emptyList(),
    val families: List<Family> = emptyList(),
    val lastViewed: LastViewed? = null,
    val memberships: List<Member> = emptyList(),
    val isBottomSheetOpen: Boolean = false,
    val isEditMemberOpen: Boolean = false,
    val selectedMember: Member? = null,
) {
    /**
     * The signed-in user's own membership first, the others in the order the server sent them.
     */
    fun sortedMembersList(): List<Member> =
        memberships.sortedByDescending { it.user.id == userId }

    fun isCaregiver(): Boolean = membershipRoleId == RoleMember.CAREGIVER.id

    /**
     * The user's own membership in this family is still a pending invitation.
     */
    fun isInvitedMember(): Boolean =
        memberships.firstOrNull { it.user.id == userId }?.status == "pending"
}
