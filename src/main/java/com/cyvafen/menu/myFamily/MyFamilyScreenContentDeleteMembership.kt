/*
 * Adapts an (Int) -> Unit callback: the membership id becomes UiAction.OnDeleteMembership for
 * onUiAction.
 */
package com.cyvafen.menu.myFamily

internal class MyFamilyScreenContentDeleteMembership(
    private val onUiAction: (UiAction) -> Unit,
) : (Int) -> Unit {
    override fun invoke(membershipId: Int) =
        onUiAction(UiAction.OnDeleteMembership(membershipId))
}
