/*
 * Checks the login form locally, and sends the credentials to the interactor only when both the
 * email and the password pass their format checks. login() runs the interactor on the io scheduler
 * and turns each Result into a LoginUiModel on the ui scheduler. Those models are exposed through
 * uiState. On success it stores the user and token in preferences, sets third-party user data,
 * logs the login event and relaunches the app, in that order. Every subscription goes into the
 * injected CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.auth.R
import com.cyvafen.auth.validation.PasswordValidator
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.authentication.CredentialLoginInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.validation.EmailValidator

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class LoginPresenter(
    private val credentialLoginInteractor: CredentialLoginInteractor,
    private val navigator: INavigator,
    private val userPrefsV2: IUserPrefsV2,
    private val schedulerProvider: SchedulerProvider,
    private val thirdPartyLibHelper: IThirdPartyLibraryHelper,
    private val disposable: CompositeDisposable
) : ViewModel() {

    /**
     * Must be assigned before a Success result arrives, because logLoginEvent reads it and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var eventLogger: IEventLogger
    private val mutableUiState = MutableLiveData<LoginUiModel>()

    private val emailValidator = EmailValidator()
    private val passwordValidator = PasswordValidator()
    /**
     * Read-only view for observers; only this class writes the state.
     */
    val uiState: LiveData<LoginUiModel>
        get() = mutableUiState

    /**
     * Example: a valid password with a malformed email gives LoginUiModel(emailInputError =
     * auth_error_invalid_email, passwordInputError = null), and no request is made.
     */
    fun tryLogin(email: String, password: String) {
        val emailIsValid = emailValidator.validate(email)
        val passwordIsValid = passwordValidator.validate(password)
        if (emailIsValid && passwordIsValid) {
            val loginDisposable = Observable.just(CredentialLoginInteractor.Params(email, password))
                .compose(login())
                .subscribe {
                    // Each Result the interactor emits becomes one state, and a later state
                    // replaces an earlier one.
                    mutableUiState.postValue(it)
                }
            // Adding it to the shared composite lets onCleared dispose a login that is still
            // running.
            loginDisposable.addTo(disposable)
        } else {
            val uiModel = LoginUiModel(
                emailInputError = if (!emailIsValid) R.string.auth_error_invalid_email else null,
                passwordInputError = if (!passwordIsValid) R.string.auth_error_password_contain_more_4_character else null
            )
            // setValue dispatches synchronously, so this branch must run on the main thread.
            mutableUiState.value = uiModel
        }
    }

    fun clearUiState() {
        // A default model holds no field errors, no snackbar and loading = false.
        mutableUiState.postValue(LoginUiModel())
    }

    internal fun login(): ObservableTransformer<CredentialLoginInteractor.Params, LoginUiModel> {
        return ObservableTransformer {
            // subscribeOn moves the interactor work to io. observeOn makes the map below,
            // including the preference writes and navigation, run on the ui scheduler.
            it.compose(credentialLoginInteractor.transformer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .map { result ->
                    when (result) {
                        is CredentialLoginInteractor.Result.InProgress -> LoginUiModel(loading = true)
                        is CredentialLoginInteractor.Result.Error.EmailNotFound -> {
                            // The error is tied to the email field rather than shown as a
                            // snackbar.
                            LoginUiModel(
                                emailInputError = R.string.auth_error_invalid_email_not_exist
                            )
                        }

                        is CredentialLoginInteractor.Result.Error.InvalidPassword -> {
                            LoginUiModel(
                                passwordInputError = R.string.auth_error_incorrect_password
                            )
                        }

                        is CredentialLoginInteractor.Result.Error.UnknownError -> {
                            // Wrapped in Event so the snackbar text travels apart from the field
                            // errors.
                            LoginUiModel(
                                errorSnackbarTextResource = Event(R.string.auth_generic_error)
                            )
                        }

                        is CredentialLoginInteractor.Result.Success -> {
                            // The session data is written before reLaunchApp is called, so it is
                            // in place for the relaunch.
                            with(userPrefsV2) {
                                userId = result.user.id
                                userEmail = result.user.email
                                userName = result.user.name
                                accessToken = result.token
                                userReSignInAgain = true
                            }
                            thirdPartyLibHelper.setThirdPartyUserData(result.user.id, result.user.email)
                            logLoginEvent()
                            navigator.reLaunchApp()
                            // Returning a default model clears loading and any earlier field
                            // errors.
                            LoginUiModel()
                        }
                    }
                }
        }
    }

    override fun onCleared() {
        // clear() disposes the subscriptions it holds but leaves the composite usable.
        disposable.clear()
        super.onCleared()
    }

    private fun logLoginEvent() {
        // Records LOGIN for two providers, with the source set to email.
        eventLogger.logEvent(
            AnalyticEvent.LOGIN,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to EventParam.EMAIL.value)
        )
    }
}
