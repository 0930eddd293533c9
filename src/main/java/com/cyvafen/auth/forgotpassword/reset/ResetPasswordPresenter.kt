/*
 * Checks the email's format locally, then runs RequestPasswordResetInteractor through an Rx chain
 * and turns each result into LiveData for the fragment. A badly formed email is stopped before any
 * request. EmailNotFound sets the same field-error LiveData with another message, Error becomes a
 * one-shot toast, and Success emits a one-shot move to the restore screen. Subscriptions go into
 * the injected CompositeDisposable, which is cleared together with the view model.
 */
package com.cyvafen.auth.forgotpassword.reset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.auth.R
import com.cyvafen.interactors.authentication.RequestPasswordResetInteractor
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Asks the backend to mail a reset pin to a registered email. A badly formed or unknown email
 * becomes the field's error; once the pin is sent, the screen moves on to entering it.
 */
class ResetPasswordPresenter(
    private val disposable: CompositeDisposable,
    private val interactor: RequestPasswordResetInteractor,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Holds a string resource id, or null when the email passed the latest check.
     */
    private val emailError = MutableLiveData<Int?>()
    private val errorToast = MutableLiveData<Event<Int>>()
    private val loading = MutableLiveData<Boolean>()
    private val goToRestorePassword = MutableLiveData<Event<Unit>>()
    private val emailValidator = EmailValidator()

    fun emailError(): LiveData<Int?> = emailError
    fun errorToast(): LiveData<Event<Int>> = errorToast
    fun loading(): LiveData<Boolean> = loading
    fun goToRestorePassword(): LiveData<Event<Unit>> = goToRestorePassword

    fun tryRequestPasswordReset(email: String) {
        val isValidEmail = emailValidator.validate(email)
        // Posted on every try, so a valid email clears an earlier error before the request starts.
        emailError.postValue(if (!isValidEmail) R.string.auth_error_invalid_email else null)

        if (isValidEmail) {
            // usePin: the mail carries the 4-digit code that the restore screen asks for.
            Observable.just(RequestPasswordResetInteractor.Params(email, usePin = true))
                .compose(interactor.transformer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { loading.postValue(true) }
                .subscribe { res ->
                    loading.postValue(false)
                    // loading is set back to false just above the branch, so the spinner stops
                    // whichever of the three results arrives.
                    when (res) {
                        is RequestPasswordResetInteractor.Result.Success ->
                            goToRestorePassword.postValue(Event(Unit))
                        is RequestPasswordResetInteractor.Result.EmailNotFound ->
                            emailError.postValue(R.string.auth_error_invalid_email_not_exist)
                        is RequestPasswordResetInteractor.Result.Error ->
                            errorToast.postValue(Event(R.string.auth_generic_error))
                    }
                }.addTo(disposable)
        }
    }

    override fun onCleared() {
        // Clearing the composite drops any request still running, so its result is never posted to
        // the LiveData.
        disposable.clear()
        super.onCleared()
    }
}
