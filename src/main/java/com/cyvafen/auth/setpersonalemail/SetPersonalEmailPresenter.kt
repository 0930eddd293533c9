/*
 * Validates an entered email, asks an interactor whether it is already linked to an account, and
 * navigates to onboarding only when it is not. Results reach the fragment through two LiveData
 * values: emailError carries a string resource id or null, and showErrorSnackbar wraps a message
 * id in an Event. Each submit starts its own Rx chain, which the injected CompositeDisposable
 * holds until onCleared.
 */
package com.cyvafen.auth.setpersonalemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.auth.R
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SetPersonalEmailPresenter(
    private val checkEmailIsLinkedToAccountInteractor: CheckEmailIsLinkedToAccountInteractor,
    private val disposable: CompositeDisposable,
    private val provider: SchedulerProvider,
    private val navigator: INavigator
) : ViewModel() {

    private val emailValidator = EmailValidator()

    private val _emailError = MutableLiveData<Int?>()
    val emailError: LiveData<Int?> = _emailError

    private val _errorSnackbar = MutableLiveData<Event<Int>>()
    val showErrorSnackbar: LiveData<Event<Int>> = _errorSnackbar

    /**
     * postValue may be called from any thread, and the value is delivered on the main thread.
     */
    fun clearEmailError() {
        _emailError.postValue(null)
    }

    fun trySetEmail(email: String) {
        // If the format check fails, the presenter posts the invalid-email id and never calls the
        // interactor.
        if (!emailValidator.validate(email)) {
            _emailError.postValue(R.string.auth_error_invalid_email)
        } else {
            // Example: Success with linkedToAccount false maps to true, passes the filter and
            // navigates with EntryPoint.UpdateUser(email). Any other result maps to false and
            // stops here.
            Observable.just(email)
                .compose(getEmailAvailability())
                .filter { it }
                .subscribe {
                    navigator.goToOnboarding(
                        EntryPoint.UpdateUser(email),
                        true,
                        Source.OB
                    )
                }
                .addTo(disposable)
        }
    }

    // Emits true only when the email is not yet linked to an account
    private fun getEmailAvailability(): ObservableTransformer<String, Boolean> {
        // subscribeOn is placed after the interactor transformer, so the subscription starts on
        // provider.io(). observeOn then moves doOnNext and the subscriber in trySetEmail to
        // provider.ui().
        return ObservableTransformer { upstream: Observable<String> ->
            upstream
                .map {
                    CheckEmailIsLinkedToAccountInteractor.Params(it)
                }
                .compose(checkEmailIsLinkedToAccountInteractor.transformer)
                .subscribeOn(provider.io())
                .observeOn(provider.ui())
                .doOnNext {
                    when (it) {
                        is CheckEmailIsLinkedToAccountInteractor.Result.Success -> {
                            if (it.linkedToAccount) {
                                // A linked email shows a field error, not a snackbar.
                                _emailError.postValue(R.string.auth_error_invalid_email_exist)
                            }
                        }
                        else -> {
                            // Every result other than Success is reported as a generic error
                            // snackbar.
                            _errorSnackbar.postValue(Event(R.string.auth_generic_error))
                        }
                    }
                }
                .map { it is CheckEmailIsLinkedToAccountInteractor.Result.Success && !it.linkedToAccount }
        }
    }

    override fun onCleared() {
        // Disposes all pending checks, so none of them navigates or posts after the presenter is
        // cleared.
        disposable.clear()
        super.onCleared()
    }
}
