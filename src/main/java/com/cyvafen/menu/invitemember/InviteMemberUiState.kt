/*
 * Two outcomes of an invite: success, or an error holding its Throwable.
 */
package com.cyvafen.menu.invitemember

sealed class InviteMemberUiState {

    object SuccessInvite : InviteMemberUiState()
    data class ErrorInvite(val error: Throwable) : InviteMemberUiState()
}
