/*
 * The four taps or close events the add-member screen reports to its fragment.
 */
package com.cyvafen.menu.addfamilymember

sealed class UiAction {
    object OnCollapse : UiAction()
    object OnInviteMemberClick : UiAction()
    object OnAddNbyClick : UiAction()
    object OnAddBornBabyClick : UiAction()
}
