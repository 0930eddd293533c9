/*
 * Tracks whether the sign-up form is valid as a UiModel. Each change is copied from the latest
 * model and posted. The password is kept in a field, because the submit call receives only the
 * email and hands both to onboarding. submitButtonClicked asks the interactor whether the email
 * already belongs to an account. A taken email marks the status AlreadyTaken. A free email opens
 * onboarding and logs the signup event. An error sets Error and shows a snackbar. The password
 * methods must be called before submit, or onboarding receives an empty password.
 */
package com.cyvafen.auth.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.validation.PasswordValidator
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.validation.EmailValidator

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SignupPresenter(
    private val checkEmailIsLinkedToAccountInteractor: CheckEmailIsLinkedToAccountInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val navigator: INavigator,
    private val eventLogger: IEventLogger
) : ViewModel() {

    private val emailValidator = EmailValidator()
    private val passwordValidator = PasswordValidator()
    /**
     * Starts empty, so a submit before any password call passes "" to onboarding.
     */
    private var password = ""
    private val mutableUiState = MutableLiveData<UiModel>()
    /**
     * Mirrors the last posted model, because postValue updates mutableUiState.value only later on
     * the main thread. Example: if validateEmailFormat and validatePassword run back to back, the
     * second copies the first's email status from here instead of from a stale value, so neither
     * change is lost.
     */
    private var latestUiModel: UiModel? = null

    val uiState: LiveData<UiModel>
        get() = mutableUiState

    /**
     * Updates both fields in one post, so observers never see one field updated and the other
     * stale.
     */
    fun validateCredentialsFormat(email: String, password: String) {
        this.password = password
        val emailIsValid = emailValidator.validate(email)
        val passwordIsValid = passwordValidator.validate(password)
        val emailStatus =
            if (emailIsValid) EmailValidationStatus.ValidButAvailabilityNotVerified
            else EmailValidationStatus.InvalidFormat
        postUiModel(
            getOrDefaultUiModel().copy(
                emailValidity = emailStatus,
                passwordValidity = passwordIsValid
            )
        )
    }

    /**
     * Only passwordValidity changes, and the current emailValidity is kept.
     */
    fun validatePassword(password: String) {
        this.password = password
        val isValid = passwordValidator.validate(password)
        postUiModel(getOrDefaultUiModel().copy(
            passwordValidity = isValid
        ))
    }

    /**
     * Checks format only, so typing replaces an earlier AlreadyTaken or Error with a format
     * status.
     */
    fun validateEmailFormat(email: String) {
        val emailStatus =
            if (emailValidator.validate(email)) EmailValidationStatus.ValidButAvailabilityNotVerified
            else EmailValidationStatus.InvalidFormat
        postUiModel(getOrDefaultUiModel().copy(
            emailValidity = emailStatus
        ))
    }

    /**
     * The email format is not checked again here; the interactor receives the email as given.
     */
    fun submitButtonClicked(email: String) {
        val api = Observable.just(CheckEmailIsLinkedToAccountInteractor.Params(email))
            .compose(checkEmailIsLinkedToAccountInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                if (result is CheckEmailIsLinkedToAccountInteractor.Result.Success) {
                    // A taken email stays on this screen, marked AlreadyTaken.
                    if (result.linkedToAccount) {
                        postUiModel(
                            getOrDefaultUiModel().copy(emailValidity = EmailValidationStatus.AlreadyTaken)
                        )
                    } else {
                        // The stored password and the result's requiresGdprNotice go into the
                        // CreateUser entry point.
                        navigator.goToOnboarding(
                            EntryPoint.CreateUser(
                                email = email,
                                password = password,
                                requiresGdprNotice = result.requiresGdprNotice
                            ),
                            true,
                            Source.OB
                        )
                        // Runs only for a free email, after the navigation call.
                        logLoginEvent()
                    }
                } else if (result is CheckEmailIsLinkedToAccountInteractor.Result.Error) {
                    // A Result that is neither Success nor Error posts nothing.
                    postUiModel(
                        getOrDefaultUiModel().copy(
                            emailValidity = EmailValidationStatus.Error,
                            showErrorSnackBar = Event(R.string.auth_generic_error)
                        )
                    )
                }
            }
        // Tied to the shared composite, so onCleared disposes a check that is still pending.
        api.addTo(disposable)
    }

    /**
     * Reads the latest posted model, including one posted but not yet dispatched. Before any
     * state exists, it starts from Pending, an invalid password and an empty snackbar event.
     */
    private fun getOrDefaultUiModel() = latestUiModel ?: mutableUiState.value
        ?: UiModel(
            emailValidity = EmailValidationStatus.Pending,
            passwordValidity = false, showErrorSnackBar = Event(null)
        )

    private fun postUiModel(model: UiModel) {
        // Set before posting, so reads made right after this call already see the new model.
        latestUiModel = model
        mutableUiState.postValue(model)
    }

    /**
     * The validate methods set Pending, InvalidFormat or ValidButAvailabilityNotVerified, and the
     * submit result sets AlreadyTaken or Error.
     */
    sealed class EmailValidationStatus {
        object Pending : EmailValidationStatus()
        object InvalidFormat : EmailValidationStatus()
        object AlreadyTaken : EmailValidationStatus()
        object ValidButAvailabilityNotVerified : EmailValidationStatus()
        object Verified : EmailValidationStatus()
        object Error : EmailValidationStatus()
    }

    override fun onCleared() {
        // Disposes any email check that is still running when the ViewModel is destroyed.
        disposable.clear()
        super.onCleared()
    }

    private fun logLoginEvent() {
        // Records SIGNUP for three providers, with the source set to email.
        eventLogger.logEvent(
            AnalyticEvent.SIGNUP,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE),
            mapOf(EventParam.SOURCE to EventParam.EMAIL.value)
        )
    }
}
