/*
 * Drives the invite-member form: setter methods copy new field values into a StateFlow, and
 * validateInvitation builds an invite body from the stored user name and the given email,
 * relationship and role. The request first validates the email, then, depending on the returned
 * availability flag, sends either an email-only or a user-only body to the invite interactor.
 * Success logs an analytics event and emits a SuccessInvite effect; any error is logged and
 * emitted as ShowError, and both paths clear the loading flag. Rx subscriptions stay in the
 * injected CompositeDisposable until onCleared, while state and effects are pushed from coroutines
 * on mainDispatcher.
 */
package com.cyvafen.menu.invitemember

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.user.InviteMemberInteractor
import com.cyvafen.interactors.user.ValidateEmailInteractor
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.eventvalues.UserRelationship
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.UserMember
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class InviteMemberViewModel(
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val inviteMemberInteractor: InviteMemberInteractor,
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * One-shot effects with no replay and no buffer: emit suspends until current collectors take
     * the value, and a value emitted while nobody collects is dropped.
     */
    private var _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> get() = _effect.asSharedFlow()
    /**
     * Set only by updateState, so it holds the last state sent that way; the field setters below
     * change _state alone.
     */
    private var uiState = State()
    private var _state = MutableStateFlow(uiState)
    val state: StateFlow<State> get() = _state.asStateFlow()

    fun updateEmail(email: String) {
        _state.update { state ->
            state.copy(email = email)
        }
    }

    fun updatePersonMemberId(personMemberId: Int) {
        _state.update { state ->
            state.copy(personMemberId = personMemberId)
        }
    }

    fun updateCaregiverTypeId(caregiverTypeId: Int) {
        _state.update { state ->
            state.copy(caregiverTypeId = caregiverTypeId)
        }
    }

    fun clearEmail() {
        _state.update { state ->
            state.copy(email = "")
        }
    }

    private fun sendInviteMember(familyId: Int, invite: InvFamilyBody) {
        // The !! throws if email is null, but validateInvitation always supplies one. Validation
        // runs on scheduler.io(), while the flatMap and both subscribe callbacks run on
        // scheduler.ui().
        validateEmailInteractor.validEmail(invite.email!!)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .flatMap { result ->
                when (result) {
                    is ValidateEmailInteractor.Result.Success -> inviteMember(result.response.data.available, familyId, invite)
                    is ValidateEmailInteractor.Result.Failure -> Single.error(result.error)
                }
            }
            .doOnSuccess { sendEvent(invite) }
            .subscribe(
                { response ->
                    updateEffect(Effect.SuccessInvite)
                    updateState(uiState.copy(loading = false))
                },
                { error ->
                    Timber.tag("inviteMemberInteractor").e(error)
                    updateState(uiState.copy(loading = false))
                    updateEffect(Effect.ShowError(error))
                }
            ).addTo(disposable)
    }

    private fun inviteMember(
        available: Boolean,
        familyId: Int,
        body: InvFamilyBody
    ): Single<InviteMemberInteractor.Result> {
        // Example: when available is false, the body carries email, relationship and role with no
        // user; when it is true, it carries user, relationship and role and omits email.
        val inviteBody = if (!available) {
            InvFamilyBody(
                email = body.email,
                relationship = body.relationship,
                role = body.role
            )
        } else {
            InvFamilyBody(
                user = body.user,
                relationship = body.relationship,
                role = body.role
            )
        }
        return inviteMemberInteractor.inviteNewMember(familyId, inviteBody)
    }

    fun validateInvitation(
        familyId: Int,
        email: String,
        relationship: Int,
        role: Int
    ) {
        // Logs the screen-level invite event first, then sets loading from the current _state
        // value; updateState works inside a coroutine, so the flag may be set after the request
        // has started.
        eventInvite()
        updateState(_state.value.copy(loading = true))
        sendInviteMember(
            familyId, InvFamilyBody(
                UserMember(
                    userPrefsV2.userName,
                    userPrefsV2.userLastName,
                    email
                ), email, relationship, role
            )
        )
    }

    private fun sendEvent(body: InvFamilyBody) {
        // Called from doOnSuccess, so it runs only after the invite Single succeeds; an exception
        // thrown here, such as from the UserRelationship cast, goes to the error callback instead.
        eventLogger.logEvent(
            event = AnalyticEvent.MENU_FAMILY_INVITE,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            params = mapOf(
                EventParam.SOURCE to Source.MENU.value,
                EventParam.ROLE to (UserRelationship.fromId(body.relationship) as UserRelationship).value,
                EventParam.PERMISSIONS to RoleMember.fromId(body.role).roleName
            )
        )
    }

    private fun updateEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    private fun updateState(state: State) {
        viewModelScope.launch(mainDispatcher) {
            // uiState and _state are set in the same coroutine, so later copies of uiState start
            // from the state that was last emitted.
            uiState = state
            _state.emit(state)
        }
    }

    private fun eventInvite() {
        eventLogger.logEvent(
            event = AnalyticEvent.S_MENU_FAMILY_INVITE,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to Source.MENU.value
            )
        )
    }

    override fun onCleared() {
        // clear disposes the pending invite chain, so its callbacks never run after the ViewModel
        // is gone, and it leaves the container usable.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
