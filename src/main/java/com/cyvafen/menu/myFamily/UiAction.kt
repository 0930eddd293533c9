/*
 * Gathers every request the family screen can make as one sealed set, so a when over UiAction can
 * cover each case without an else branch. Objects carry no data, while classes carry the ids or
 * values the request needs.
 */
package com.cyvafen.menu.myFamily

import com.cyvafen.model.myFamily.response.Member

/**
 * What the family screen asks of MyFamilyViewModel.onUiAction.
 */
sealed interface UiAction {
    data object OnAddBabyClicked : UiAction
    data object FetchFamilies : UiAction
    data class OnUpdateFamilyName(val familyName: String, val accountId: Int) : UiAction
    data class OnDeleteFamily(val familyId: Int) : UiAction
    /**
     * Leaving needs both the family and the user's membership in it.
     */
    data class onLeaveFamily(val familyId: Int, val membershipId: Int) : UiAction
    data class OnSetDefaultFamily(val familyId: Int) : UiAction
    data class OnSelectedFamily(val familyId: Int) : UiAction
    /**
     * Carries the wanted open state instead of toggling it, so repeating the action gives the same
     * result.
     */
    data class OpenBottomSheet(val isOpen: Boolean) : UiAction
    data class OnMemberClick(val member: Member) : UiAction
    data class OpenEditMemberBottomSheet(val isOpen: Boolean) : UiAction
    /**
     * Carries every editable member field at once. The two flags, isUserInfoChanged and
     * membershipInfoChanged, say which kinds of change were made.
     */
    data class OnSaveChangedMemberInfo(
        val membershipId: Int,
        val memberUserId: Int,
        val role: Int,
        val relationship: Int,
        val name: String,
        val lastName: String,
        val isUserInfoChanged: Boolean,
        val membershipInfoChanged: Boolean,
    ) : UiAction
    data class OnDeleteMembership(val membershipId: Int) : UiAction
}
