/*
 * Binds one Member, so a no-argument click sends UiAction.OnMemberClick carrying that member to
 * onUiAction.
 */
package com.cyvafen.menu.myFamily

import com.cyvafen.model.myFamily.response.Member

internal class MyFamilyScreenContentMemberClick(
    private val onUiAction: (UiAction) -> Unit,
    private val member: Member,
) : () -> Unit {
    override fun invoke() =
        onUiAction(UiAction.OnMemberClick(member))
}
