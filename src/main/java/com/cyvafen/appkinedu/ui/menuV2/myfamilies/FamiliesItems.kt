/*
 * Lists the row kinds the family screens show in their RecyclerViews, one subclass per holder,
 * each carrying just the data its holder binds. FamilyDesc, DefaultFamily and CreateOwnFam
 * describe family rows, while AddMember and MemberDetail describe rows of a single family's detail
 * list.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import com.cyvafen.menu.home.MemberModel
import com.cyvafen.model.common.RoleMember
import com.cyvafen.navigation.model.menu.FamilyModel

sealed class FamiliesItems {

    data class FamilyDesc(
        val family: FamilyModel,
    ) :
        FamiliesItems()

    data class DefaultFamily(
        val family: FamilyModel,
    ) :
        FamiliesItems()

    /**
     * This is an object because its row binds no data.
     */
    object CreateOwnFam :
        FamiliesItems()

    data class AddMember(
        val familyId: Int,
        val familyPremium: Boolean,
        val familyName: String,
        val ownerFamily: Boolean,
        val roleMember: RoleMember
    ) :
        FamiliesItems()

    data class MemberDetail(
        val member: MemberModel,
    ) :
        FamiliesItems()

}
