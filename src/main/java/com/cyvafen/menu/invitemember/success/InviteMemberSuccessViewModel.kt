package com.cyvafen.menu.invitemember.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Backs the invitation-sent screen: its one action, inviting another caregiver, is passed on as
 * a one-shot effect.
 */
class InviteMemberSuccessViewModel : ViewModel() {

    private val _inviteAnother = MutableSharedFlow<Unit>()
    val inviteAnother: SharedFlow<Unit> get() = _inviteAnother.asSharedFlow()

    fun onInviteAnotherCaregiver() {
        viewModelScope.launch { _inviteAnother.emit(Unit) }
    }
}
