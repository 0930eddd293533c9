/*
 * Packs the eight edited member values, in their given order, into one OnSaveChangedMemberInfo
 * action for the handler; it keeps no state.
 */
package com.cyvafen.menu.myFamily

class SaveChangedMemberInfoAction(private val onUiAction: (UiAction) -> Unit): (Int, Int, Int, Int, String, String, Boolean, Boolean) -> Unit {
    override fun invoke(memberId: Int, userId: Int, relationship:Int, familyId: Int, name: String, lastname: String, isOwner: Boolean, isDefault:Boolean) {
        onUiAction(UiAction.OnSaveChangedMemberInfo(memberId, userId, relationship, familyId, name, lastname, isOwner, isDefault))
    }
}
