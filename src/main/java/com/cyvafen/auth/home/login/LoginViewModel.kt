/*
 * Runs an email and password login through CredentialLoginInteractor on the io scheduler and
 * handles its result on the ui scheduler. Each error result becomes a LoginState carrying a string
 * resource. On success it saves the user to prefs, pushes attributes and subscription status to
 * the Dornetia SDK, sends the profile to CleverTap, logs an analytics event, and then emits
 * RelaunchApp. State and effects are MutableSharedFlows with no replay, so anything emitted while
 * nothing collects is dropped. The login subscription goes into the injected CompositeDisposable,
 * which is cleared in onCleared.
 */
package com.cyvafen.auth.home.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.auth.R
import com.cyvafen.auth.home.login.state.LoginEffect
import com.cyvafen.auth.home.login.state.LoginState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.authentication.CredentialLoginInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.user.response.User
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import com.dornetia.sdk.models.entitlements.Entitlement
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val credentialLoginInteractor: CredentialLoginInteractor,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val permanentPrefs: IPermanentPrefs,
    private val schedulerProvider: SchedulerProvider,
    private val thirdPartyLibHelper: IThirdPartyLibraryHelper,
    private val disposable: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper,
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Uses the default settings, with no replay and no buffer, so emit waits until every active
     * collector has taken the value.
     */
    private val _state = MutableSharedFlow<LoginState>()
    private val _effect = MutableSharedFlow<LoginEffect>()

    val state: SharedFlow<LoginState> get() = _state.asSharedFlow()
    val effect: SharedFlow<LoginEffect> get() = _effect.asSharedFlow()

    /**
     * Only one Params item enters the stream. Loading(true) is posted when the stream is
     * subscribed, and Loading(false) only when it completes.
     */
    fun performLogin(email: String, password: String) {
        Observable.just(CredentialLoginInteractor.Params(email, password))
            .compose(credentialLoginInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { updateState(LoginState.Loading(true)) }
            .doOnComplete { updateState(LoginState.Loading(false)) }
            .subscribe { result ->
                when {
                    // EmailNotFound and InvalidPassword are matched by equality and UnknownError
                    // by type. A result that matches no branch produces no state.
                    result == CredentialLoginInteractor.Result.Error.EmailNotFound ->
                        updateState(LoginState.Error.EmailError(AUTH_EMAIL_NOT_EXISTS_ERROR))
                    result == CredentialLoginInteractor.Result.Error.InvalidPassword ->
                        updateState(LoginState.Error.PasswordError(AUTH_INVALID_PASSWORD))
                    result is CredentialLoginInteractor.Result.Error.UnknownError ->
                        updateState(LoginState.Error.GenericError(AUTH_GENERIC_ERROR))
                    // RelaunchApp is posted last, so prefs, Dornetia and CleverTap are updated
                    // before the app restarts.
                    result is CredentialLoginInteractor.Result.Success -> {
                        // Runs first, so the user id, email and token are saved in prefs before
                        // the other steps.
                        updateUserPrefs(result.user, result.token)
                        setSwAttributes(result.user)
                        // A user with no family counts as not premium.
                        syncDornetiaSubscriptionStatus(result.user.family?.isPremium == true)
                        onLoginCt(result.user)
                        logLoginEvent()
                        postEffect(LoginEffect.RelaunchApp)
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Inside with(userPrefsV2), the bare names on the left are properties of the user prefs.
     */
    private fun updateUserPrefs(user: User, token: String) = with(userPrefsV2) {
        userId = user.id
        userEmail = user.email
        userName = user.name
        accessToken = token
        userReSignInAgain = true
        setFirstTimeOnWap(true)

        // Takes the server locale only when the permanent prefs allow it; otherwise the stored
        // language is left as it is.
        if (permanentPrefs.useServiceLocale) language = user.locale
        thirdPartyLibHelper.setThirdPartyUserData(user.id, user.email)
    }

    private fun setSwAttributes(user: User) {
        // Only email comes from the user object; plan type, baby type and country are read from
        // prefs.
        val attributes = mapOf(
            "email" to user.email,
            "planType" to userPrefsV2.cyvafenUserExperience.planType,
            "baby_type" to babyPrefsV2.isPrenatal.babyTypeAsString(),
            "cyvafen_Country" to userPrefsV2.country
        )
        Dornetia.instance.setUserAttributes(attributes)
    }

    private fun syncDornetiaSubscriptionStatus(isPremium: Boolean) {
        if (isPremium) {
            // Premium maps to Active with the single "pro" entitlement; any other case sets
            // Inactive.
            Dornetia.instance.setSubscriptionStatus(
                SubscriptionStatus.Active(setOf(Entitlement("pro")))
            )
        } else {
            Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        }
    }

    private fun onLoginCt(user: User) {
        val profile = LinkedHashMap<String, Any>()
        // If this lookup returns null, the ID passed below becomes an empty string.
        val cleverTapAPI = clevertapRemoteConfigHelper.getCleverTap(context)

        profile["Name"] = "${user.name} ${user.lastname}"
        profile["Identity"] = user.id
        profile["Email"] = user.email
        profile["MSG-email"] = true
        profile["MSG-push"] = userPrefsV2.notificationsEnabled
        // If this second lookup returns null, onUserLogin is skipped and nothing is sent to
        // CleverTap.
        clevertapRemoteConfigHelper.getCleverTap(context)
            ?.onUserLogin(profile, cleverTapAPI?.cleverTapID.orEmpty())
    }

    private fun logLoginEvent() {
        // Sends the event only to Mixpanel and Firebase, with the email method as the sign-in
        // provider.
        eventLogger.logEvent(
            event = AnalyticEvent.LOGIN,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SIGN_IN_PROVIDER to EventParam.EMAIL.value)
        )
    }

    /**
     * Each update launches its own coroutine on mainDispatcher in viewModelScope, so pending emits
     * are cancelled when the ViewModel is cleared.
     */
    private fun updateState(state: LoginState) = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }

    private fun postEffect(effect: LoginEffect) = viewModelScope.launch(mainDispatcher) {
        _effect.emit(effect)
    }

    override fun onCleared() {
        // Ends a login still in flight; clear leaves the container usable, unlike dispose.
        disposable.clear()
        super.onCleared()
    }

    companion object {
        private val AUTH_GENERIC_ERROR = R.string.auth_generic_error
        private val AUTH_EMAIL_NOT_EXISTS_ERROR = R.string.auth_error_invalid_email_not_exist
        private val AUTH_INVALID_PASSWORD = R.string.auth_error_incorrect_password
    }
}
