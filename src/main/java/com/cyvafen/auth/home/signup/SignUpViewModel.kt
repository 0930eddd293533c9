/*
 * Checks whether a sign-up email already has an account and turns the answer into screen output.
 * registerUser runs the interactor's transformer on the io scheduler and handles the result on the
 * ui scheduler. A taken email or an error becomes a state, while a free email becomes a navigation
 * effect plus an analytics event. States and effects leave through shared flows emitted in
 * viewModelScope, and onCleared clears every subscription held by the injected container.
 */
package com.cyvafen.auth.home.signup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SignUpViewModel(
    private val checkEmailIsLinkedToAccountInteractor: CheckEmailIsLinkedToAccountInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        @StringRes
        private val AUTH_GENERIC_ERROR = R.string.auth_generic_error
    }

    /**
     * No replay or buffer, so emit suspends until collectors receive it, and a value emitted while
     * nothing collects is dropped.
     */
    private val _state = MutableSharedFlow<SignUpState>()
    val state get() = _state.asSharedFlow()

    private val _effect = MutableSharedFlow<SignUpEffect>()
    val effect get() = _effect.asSharedFlow()

    /**
     * The password is never checked here and only passes through to the effect; each call starts a
     * separate check.
     */
    fun registerUser(email: String, password: String) {
        val disposable =
            Observable.just(CheckEmailIsLinkedToAccountInteractor.Params(email = email))
                .compose(checkEmailIsLinkedToAccountInteractor.transformer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { result ->
                    when (result) {
                        is CheckEmailIsLinkedToAccountInteractor.Result.Success -> {
                            // True means the email is already registered, so the user stays on
                            // this screen and sees the taken error.
                            if (result.linkedToAccount) {
                                updateState(SignUpState.ErrorEmailAlreadyTaken)
                            } else {
                                postEffect(
                                    SignUpEffect.NavigateToCreateUser(
                                        email,
                                        password,
                                        result.requiresGdprNotice
                                    )
                                )
                                // Logged only after a free email hands off to account creation.
                                logLoginEvent()
                            }
                        }
                        is CheckEmailIsLinkedToAccountInteractor.Result.Error -> {
                            // Every interactor error maps to the same generic message.
                            updateState(SignUpState.ShowSnackBarMessage(message = AUTH_GENERIC_ERROR))
                        }
                    }
                }
        // The local val shadows the field, and this.disposable is the shared container that
        // onCleared clears.
        disposable.addTo(this.disposable)
    }

    /**
     * Sends SIGNUP to Mixpanel and Firebase, with the sign-in provider parameter set to the email
     * value.
     */
    private fun logLoginEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SIGNUP,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(Pair(EventParam.SIGN_IN_PROVIDER, EventParam.EMAIL.value))
        )
    }

    /**
     * Launching a coroutine lets the non-suspending Rx callback call the suspending emit.
     */
    private fun updateState(state: SignUpState) = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }

    private fun postEffect(effect: SignUpEffect) = viewModelScope.launch(mainDispatcher) {
        _effect.emit(effect)
    }

    /**
     * clear disposes pending checks but, unlike dispose, leaves the container usable.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
