/*
 * Checks a restore code and a new password, then sends them to the restore interactor only when
 * both pass, and reports the outcome through LiveData. Field errors, a one-shot toast and a
 * loading flag are exposed as read-only LiveData for the screen to observe. The request runs
 * through the interactor's transformer on the io scheduler, and results are handled on the ui
 * scheduler. Success relaunches the app through the navigator. Subscriptions go into the injected
 * CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.auth.forgotpassword.restore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.validation.PasswordValidator
import com.cyvafen.interactors.authentication.RestorePasswordInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.common.providers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RestorePasswordPresenter(
    private val eventLogger: IEventLogger,
    private val restorePasswordInteractor: RestorePasswordInteractor,
    private val disposable: CompositeDisposable,
    private val provider: SchedulerProvider,
    private val navigator: INavigator
) : ViewModel() {

    /**
     * Holds a string resource id, or null when there is no error; both the local length check and
     * an InvalidCode result write here.
     */
    private val pinCodeError = MutableLiveData<Int?>()
    private val passwordError = MutableLiveData<Int?>()
    /**
     * Each failure posts a new Event object rather than a bare id.
     */
    private val errorToast = MutableLiveData<Event<Int>>()
    private val loading = MutableLiveData<Boolean>()
    private val passwordValidator = PasswordValidator()

    fun pinCodeError(): LiveData<Int?> = pinCodeError
    fun passwordError(): LiveData<Int?> = passwordError
    fun errorToast(): LiveData<Event<Int>> = errorToast
    fun loading(): LiveData<Boolean> = loading

    /**
     * Both field errors are posted on every call, so a null clears a message left by an earlier
     * attempt; with code "123" and a valid password, the pin error is set, the password error is
     * cleared and no request is made.
     */
    fun tryRestorePassword(code: String, newPassword: String) {
        // Only the character count is checked, so any four characters pass here.
        val isValidPinCode = code.length == 4
        val isValidPassword = passwordValidator.validate(newPassword)

        pinCodeError.postValue(if (!isValidPinCode) R.string.auth_error_invalid_code_digit else null)
        passwordError.postValue(
            if (!isValidPassword) R.string.auth_error_password_contain_more_4_character else null
        )

        if (isValidPinCode && isValidPassword) {
            // Params takes the new password first and the code second.
            Observable.just(
                RestorePasswordInteractor.Params(
                    newPassword,
                    code
                )
            )
                .compose(restorePasswordInteractor.transformer)
                .subscribeOn(provider.io())
                .observeOn(provider.ui())
                .doOnSubscribe { loading.postValue(true) }
                .subscribe { res ->
                    loading.postValue(false)

                    // One branch per result type: Success navigates away, InvalidCode reuses the
                    // pin field error with a different message, and Error posts a generic toast.
                    when (res) {
                        is RestorePasswordInteractor.Result.Success -> navigator.reLaunchApp()
                        is RestorePasswordInteractor.Result.InvalidCode -> pinCodeError.postValue(
                            R.string.auth_error_invalid_pin_code
                        )
                        is RestorePasswordInteractor.Result.Error -> errorToast.postValue(
                            Event(
                                R.string.auth_generic_error
                            )
                        )
                    }
                }.addTo(disposable)
        }
    }

    /**
     * Analytics
     */
    fun eventSResetPassword() = eventLogger.logEvent(
        AnalyticEvent.EVENT_S_RESET_PASSWORD, providers(),
        mapOf(EventParam.SOURCE to Source.LOGIN.value)
    )

    /**
     * Same shape as eventSResetPassword, but logs a different event with the my-profile source
     * instead of login.
     */
    fun eventResetPassword() = eventLogger.logEvent(
        AnalyticEvent.EVENT_RESET_PASSWORD, providers(),
        mapOf(EventParam.SOURCE to Source.MY_PROFILE_.value)
    )

    /**
     * Clearing disposes any pending restore subscription, so no result is posted after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    companion object
}
