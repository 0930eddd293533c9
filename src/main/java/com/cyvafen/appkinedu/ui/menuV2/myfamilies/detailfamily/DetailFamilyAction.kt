/*
 * User actions emitted by a family-detail screen: adding a member, which carries the family's id,
 * premium flag, name, ownership and role, or acting on one member.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily

import com.cyvafen.menu.home.MemberModel
import com.cyvafen.model.common.RoleMember

sealed class DetailFamilyAction {
    data class AddMember(
        val familyId: Int,
        val familyPremium: Boolean,
        val familyName: String,
        val ownerFamily: Boolean,
        val roleMember: RoleMember
    ) : DetailFamilyAction()

    data class MemberSendEmail(val member: MemberModel) : DetailFamilyAction()

    data class MemberDetail(val member: MemberModel) : DetailFamilyAction()
}
