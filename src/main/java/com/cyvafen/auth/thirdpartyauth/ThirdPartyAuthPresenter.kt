/*
 * Runs Google and Facebook sign-in for a screen and reports each outcome through LiveData fields
 * that the view observes. Google sign-in starts with an activity launched for a result. The
 * returned Intent comes back through onActivityResult to the Google interactor, while the Facebook
 * interactor runs straight from an Activity. On success both paths take the same steps:
 * persistUser stores the user, token and family state, login analytics are logged, and new users
 * are registered with third-party libraries before navigation. Every subscription shares one
 * CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.auth.thirdpartyauth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.api.UserService
import com.cyvafen.auth.validation.RequiresPersonalEmailValidator
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.facebook.interactors.FacebookLoginInteractor
import com.cyvafen.interactorsandroid.authentication.GoogleAuthInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.user.response.User
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.models.entitlements.Entitlement
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

/**
 * The injected CompositeDisposable holds every Rx subscription made here, including the alias
 * request, so they all end together in onCleared.
 */
class ThirdPartyAuthPresenter(
    private val facebookLoginInteractor: FacebookLoginInteractor,
    private val googleAuthInteractor: GoogleAuthInteractor,
    private val userService: UserService,
    private val userPrefsV2: IUserPrefsV2,
    private val thirdPartyLibHelper: IThirdPartyLibraryHelper,
    private val requiresPersonalEmailValidator: RequiresPersonalEmailValidator,
    private val navigator: INavigator,
    private val eventLogger: IEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val gAuthIntentProvider: GoogleAuthIntentProvider,
    private val familyPrefs: IFamilyPrefs,
    private val disposable: CompositeDisposable
) : ViewModel() {

    /**
     * Fields wrapped in Event carry Unit signals such as navigation, error and sign-out requests,
     * while the Boolean fields carry a state the view shows.
     */
    private val goToPersonalEmailSetUp = MutableLiveData<Event<Unit>>()
    private val showErrorSnackBar = MutableLiveData<Event<Unit>>()
    private val showLoading = MutableLiveData<Boolean>()
    private val signOutFromGoogle = MutableLiveData<Event<Unit>>()
    private val showNewUserAlert = MutableLiveData<Boolean>()

    fun goToPersonalEmailSetUp(): LiveData<Event<Unit>> = goToPersonalEmailSetUp
    fun showErrorSnackBar(): LiveData<Event<Unit>> = showErrorSnackBar
    fun showNewUser(): LiveData<Boolean> = showNewUserAlert
    fun showLoading(): LiveData<Boolean> = showLoading
    fun signOutFromGoogle(): LiveData<Event<Unit>> = signOutFromGoogle

    /**
     * Launches the provider's Intent with request code 1. The presenter only sees the result when
     * the fragment forwards it to onActivityResult.
     */
    fun requestGoogleAuthentication(fragment: Fragment) =
        fragment.startActivityForResult(gAuthIntentProvider.getIntent(fragment.requireContext()), GAUTH_REQUEST_CODE)

    fun onActivityResult(requestCode: Int, intent: Intent?) {
        when (requestCode) {
            // Any other request code is ignored. A null Intent for the Google code shows the error
            // snackbar without changing loading state or logging analytics.
            GAUTH_REQUEST_CODE -> if (intent == null) showErrorSnackBar.value = Event(Unit) else handleGoogleAuthActivityResult(intent)
        }
    }

    private fun handleGoogleAuthActivityResult(intent: Intent) {
        // The interactor is subscribed on the io scheduler and its results arrive on the ui
        // scheduler, which is why this stream sets LiveData values directly.
        Observable
            .just(
                GoogleAuthInteractor.Params(intent)
            )
            .compose(googleAuthInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result: GoogleAuthInteractor.Result ->
                when (result) {
                    is GoogleAuthInteractor.Result.Canceled -> {
                        showLoading.value = false
                    }
                    is GoogleAuthInteractor.Result.InProgress -> {
                        showLoading.value = true
                    }
                    is GoogleAuthInteractor.Result.Error -> {
                        // The error text is logged as DEBUG_ERROR, and then the view is asked to
                        // show the snackbar, hide loading and sign out of Google.
                        logCreateThirdPartyUserError(result.error.toString())
                        showErrorSnackBar.value = Event(Unit)
                        showLoading.value = false
                        signOutFromGoogle.value = Event(Unit)
                    }
                    is GoogleAuthInteractor.Result.Success -> {
                        // persistUser has to run first, because registerUserInThirdPartyLibs reads
                        // the stored token and user id back from userPrefsV2 for the alias call.
                        persistUser(result.user, result.token)
                        showLoading.value = false
                        logLoginThirdPartyEvent(EventParam.GOOGLE.value)
                        // New Google users go straight to onboarding with no personal email check,
                        // unlike on the Facebook path, and returning users relaunch the app.
                        if (result.user.isNewUser) {
                            registerUserInThirdPartyLibs(result.user, EventParam.GOOGLE.value)
                            logCreateUserEvent(result.user.id)
                            logCreateThirdPartyUserEvent(EventParam.GOOGLE.value)
                            navigator.goToOnboarding(EntryPoint.UpdateUser(), true, Source.OB)
                        } else {
                            navigator.reLaunchApp()
                        }
                    }
                }
            }
            .addTo(disposable)
    }

    fun startFacebookAuthentication(activity: Activity) {
        // Here observeOn targets the io scheduler, so the subscriber runs off the main thread and
        // every LiveData update in this stream uses postValue.
        Observable
            .just(
                FacebookLoginInteractor.Params(activity)
            )
            .compose(facebookLoginInteractor.transformer)
            .observeOn(schedulerProvider.io())
            .subscribeOn(schedulerProvider.ui())
            .subscribe { result: FacebookLoginInteractor.Result ->
                when (result) {
                    is FacebookLoginInteractor.Result.FBAuthenticationDone -> {
                        // Loading stays shown from the FBAuthenticationDone result until Success,
                        // Error or Canceled arrives.
                        showLoading.postValue(true)
                    }
                    is FacebookLoginInteractor.Result.Success -> {
                        showLoading.postValue(false)
                        persistUser(result.user, result.token)
                        logLoginThirdPartyEvent(EventParam.FACEBOOK.value)
                        if (result.user.isNewUser) {
                            registerUserInThirdPartyLibs(result.user, EventParam.FACEBOOK.value)
                            logCreateUserEvent(result.user.id)
                            logCreateThirdPartyUserEvent(EventParam.FACEBOOK.value)

                            // When the validator returns true for the user's email, the new user
                            // is sent to personal email set-up instead of onboarding. Both
                            // branches come after the same registration and analytics calls.
                            if (requiresPersonalEmailValidator.validate(result.user.email)) {
                                goToPersonalEmailSetUp.postValue(Event(Unit))
                            } else {
                                navigator.goToOnboarding(EntryPoint.UpdateUser(), true, Source.OB)
                            }
                        } else {
                            navigator.reLaunchApp()
                        }
                    }
                    is FacebookLoginInteractor.Result.Error -> {
                        // Called with no argument, so the error event is logged with an empty
                        // property map.
                        logCreateThirdPartyUserError()
                        showLoading.postValue(false)
                        showErrorSnackBar.postValue(Event(Unit))
                    }
                    is FacebookLoginInteractor.Result.Canceled -> {
                        showLoading.postValue(false)
                    }
                    else -> {
                        // intentionally blank
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Writes the identity fields to userPrefsV2 and the third-party helper, then works out the
     * experience and the premium flag from the user's family. A user with no family ends up as
     * FREEMIUM with premium set to false, and familyPrefs is left untouched.
     */
    private fun persistUser(user: User, token: String) {
        userPrefsV2.userId = user.id
        userPrefsV2.userName = user.name
        userPrefsV2.accessToken = token
        userPrefsV2.userEmail = user.email
        userPrefsV2.signupProvider = user.signupProvider
        thirdPartyLibHelper.setThirdPartyUserData(user.id, user.email)

        // Store the family's premium state and sync it with Dornetia
        val family = user.family
        // Example: a family with isPremium true gives PLAY_PREMIUM, isPremium false gives
        // FREEMIUM, and a null family falls through the elvis to FREEMIUM.
        val kinUserExperience =
            family?.let { if (it.isPremium) CyvafenUserExperience.PLAY_PREMIUM else CyvafenUserExperience.FREEMIUM }
                ?: CyvafenUserExperience.FREEMIUM
        val isPremiumUser = family?.isPremium ?: false
        family?.let {
            familyPrefs.setFamilyId(it.id)
            familyPrefs.setFamilyName(it.name)
            // Owner is always set to true here, for any family the user carries.
            familyPrefs.setFamilyOwner(true)
            familyPrefs.setPremiumFamily(it.isPremium)
        }
        userPrefsV2.cyvafenUserExperience = kinUserExperience
        // Runs after the prefs are written, so the Dornetia status matches the stored premium
        // flag.
        syncDornetiaSubscriptionStatus(isPremiumUser)
    }

    /**
     * Premium users get an Active status with the single "pro" entitlement, and everyone else,
     * including users with no family, gets Inactive.
     */
    private fun syncDornetiaSubscriptionStatus(isPremiumUser: Boolean) {
        if (isPremiumUser) {
            Dornetia.instance.setSubscriptionStatus(
                SubscriptionStatus.Active(
                    setOf(Entitlement("pro"))
                )
            )
        } else {
            Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        }
    }

    private fun registerUserInThirdPartyLibs(user: User, signInProvider: String?) {
        // A null source defaults to KIN and a null provider to cyvafen. The sixth argument is
        // always passed empty.
        thirdPartyLibHelper.registerNewUserProperties(
            user.id,
            user.email,
            user.name,
            user.lastname,
            Gender.fromValue(user.gender),
            "",
            user.source ?: "KIN",
            userPrefsV2.language,
            userPrefsV2.country,
            user.createdAt,
            signInProvider ?: "cyvafen"
        )
        // Called after the properties are registered. It needs userPrefsV2 to already hold the
        // token and user id, which persistUser writes.
        notifySetUserAlias()
    }

    private fun logCreateUserEvent(userId: Int) {
        // The new-user event goes to two analytics providers and carries only the numeric user id.
        val providers = setOf(AnalyticProvider.KOCHAVA, AnalyticProvider.CLEVERTAP)
        eventLogger.logEvent(
            AnalyticEvent.OB_CREATE_USER,
            providers,
            mapOf(EventParam.ID to userId)
        )
    }

    private fun notifySetUserAlias() {
        // Builds the header as "Token token=" followed by the stored access token. Both the
        // success and the error of the request are discarded, so a failed alias call never reaches
        // the view.
        val accessToken = "Token token=${userPrefsV2.accessToken}"
        userService.setUserAlias(accessToken, userPrefsV2.userId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, {})
            .addTo(disposable)
    }

    private fun logCreateThirdPartyUserEvent(signInProvider: String) {
        val eventName = AnalyticEvent.SIGNUP
        val providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        val props = mapOf(
            EventParam.SIGN_IN_PROVIDER to signInProvider
        )
        eventLogger.logEvent(eventName, providers, props)
    }

    private fun logCreateThirdPartyUserError(debugError: String? = null) {
        val eventName = AnalyticEvent.OB_SIGNUP_THIRD_PARTY_ERR
        val providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        // A null debug text, which is the default, gives an empty map. The Google path passes the
        // error's toString, and the Facebook path passes nothing.
        val props = if (debugError == null) emptyMap<EventParam, String>() else mapOf(
            EventParam.DEBUG_ERROR to debugError
        )
        Timber.e("Error creating third party user. $debugError")
        eventLogger.logEvent(eventName, providers, props)
    }

    override fun onCleared() {
        // clear disposes every pending subscription, so no callback updates LiveData after the
        // ViewModel is gone. Using clear rather than dispose leaves the container usable.
        disposable.clear()
        super.onCleared()
    }

    /**
     * Logged for both new and returning users on every successful sign-in, with the provider name
     * as its only property.
     */
    private fun logLoginThirdPartyEvent(signInProvider: String) {
        val eventName = AnalyticEvent.LOGIN
        val providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        val props = mapOf(
            EventParam.SIGN_IN_PROVIDER to signInProvider
        )
        eventLogger.logEvent(eventName, providers, props)
    }

    companion object {
        /**
         * Shared by the launch in requestGoogleAuthentication and the check in onActivityResult,
         * so both always use the same value.
         */
        private const val GAUTH_REQUEST_CODE = 1
    }
}
