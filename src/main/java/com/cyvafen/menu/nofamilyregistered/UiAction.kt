package com.cyvafen.menu.nofamilyregistered

import com.cyvafen.model.common.Member

/**
 * Models two user actions: creating a family with a name and member role, or closing a banner.
 */
sealed interface UiAction {
    data class CreateFamilyClicked(val familyName: String, val memberRole: Member) : UiAction
    data object CloseBannerClicked : UiAction
}
