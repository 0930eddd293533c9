/*
 * The view model backs the onboarding profile step. updateUser saves profile details for an
 * account that is already signed in, and createUser registers a new account. Each one wraps a
 * single Params in an Observable and passes it through its interactor's transformer, with the work
 * on io and the results handled on ui. Each result becomes either a UiModel pushed to a StateFlow
 * or a one-shot Effect. On success, the handler writes user and family prefs, sends profile data
 * to analytics and Dornetia, and then picks the next screen: pending invites when there is no
 * family, and baby creation otherwise.
 */
package com.cyvafen.onboarding.createuser

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IPaymentEventHelper
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.api.UserService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.interactors.user.CreateUserInteractor
import com.cyvafen.interactors.user.UpdateUserInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.user.response.User
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.extensions.gender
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Two CompositeDisposable instances are injected. disposables holds the interactor subscriptions
 * and is cleared in onCleared. nonDisposables holds only the alias request, and this class never
 * clears it.
 */
class CreateUserProfileViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val updateUserInteractor: UpdateUserInteractor,
    private val createUserInteractor: CreateUserInteractor,
    private val userService: UserService,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val eventLogger: IEventLogger,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val vidasPrefs: IVidasNewExperiencePrefs,
    private val babyPrefs: IBabyPrefs,
    private val paymentEventHelper: IPaymentEventHelper,
    private val nonDisposables: CompositeDisposable,
    private val clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper,
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    companion object {}

    /**
     * Every field has a default, so UiModel() is the idle starting state, with the button disabled
     * and no loading. The handlers in this class only copy isLoading, so the other fields keep
     * whatever values the current model already holds.
     */
    data class UiModel(
        val firstName: String? = null,
        val familyName: String? = null,
        val member: Member? = null,
        val continueButtonEnabled: Boolean = false,
        val isLoading: Boolean = false,
    )

    /**
     * Holds the last model applied by updateState. Handlers copy it to change one field, and
     * _state starts from it.
     */
    private var uiState = UiModel()
    private val _state = MutableStateFlow(uiState)
    /**
     * Created with no replay and no extra buffer. An effect emitted while nothing is collecting is
     * dropped, and emit suspends until every active collector has taken it.
     */
    private val _effect = MutableSharedFlow<Effect>()

    /**
     * Both flows are exposed read-only, so values can only come from updateState and postEffect.
     */
    fun getState(): StateFlow<UiModel> = _state.asStateFlow()

    fun getEffect(): SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Updates a user who already has an account. The email is read from userPrefs instead of
     * coming from the caller, and gender is derived from member.
     */
    fun updateUser(
        firstName: String,
        familyName: String,
        member: Member,
        babyType: PregnancyType,
    ) {
        /**
         * The prenatal flag is stored before the request starts, so it is kept even if the update
         * fails.
         */
        babyPrefs.setPrenatal(babyType == PregnancyType.Prenatal)
        Observable.just(
            UpdateUserInteractor.Params(
                firstName = firstName,
                familyName = familyName,
                gender = member.gender(),
                member = member,
                email = userPrefs.getUserEmail()
            )
        )
            .compose(updateUserInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is UpdateUserInteractor.Result.Failure -> {
                        // The error event is tagged with flow "createUser" on this update path
                        // too.
                        logOnCreateUserError(result.error.toString())

                        // Only OTHER errors go to Timber. Every failure still clears loading first
                        // and then posts ShowError with its category.
                        if (result.commonError == CommonError.OTHER) {
                            Timber.e(result.error)
                        }

                        updateState(uiState.copy(isLoading = false))
                        postEffect(Effect.ShowError(result.commonError))
                    }
                    is UpdateUserInteractor.Result.InProgress -> {
                        updateState(uiState.copy(isLoading = true))
                    }
                    is UpdateUserInteractor.Result.Success -> {
                        // The ids and locale values are read from prefs, because the Success
                        // result carries no user here.
                        val userId = userPrefs.getUserId()
                        val userEmail = userPrefs.getUserEmail()
                        val gender = member.gender()
                        val userSource = userPrefs.getSource()
                        val lang = userPrefs.getLanguage()
                        val country = userPrefs.getCountry()

                        updatePrefs(
                            firstName = firstName,
                            lastName = familyName,
                            gender = gender,
                            member = member
                        )

                        // relationship is sent as an empty string, and provider falls back to
                        // "cyvafen" when no signup provider was stored.
                        thirdPartyLibraryHelper.setThirdPartyUserData(userId = userId, email = userEmail)
                        thirdPartyLibraryHelper.updateUserProperties(
                            userId = userId,
                            firstName = firstName,
                            lastName = familyName,
                            email = userEmail,
                            gender = gender,
                            relationship = "",
                            source = userSource,
                            lang = lang,
                            country = country,
                            provider = userPrefs.getSignupProvider() ?: "cyvafen"
                        )

                        // With isUpdate true, the name, id and email are read from prefs. This
                        // call therefore has to follow updatePrefs to pick up the new first name.
                        sendOnUserLogin(user = null, isUpdate = true)

                        // This path logs OB_CREATE_USER to three providers. createUser logs it
                        // through logCreateUserEvent instead, which adds Facebook and a separate
                        // Kochava event.
                        eventLogger.logEvent(
                            event = AnalyticEvent.OB_CREATE_USER,
                            providers = setOf(
                                AnalyticProvider.MIXPANEL,
                                AnalyticProvider.FIREBASE,
                                AnalyticProvider.CLEVERTAP,
                            )
                        )

                        // A family id of 0 means there is no family, so the user goes to pending
                        // invites. Otherwise the family data is sent with a null expiry before
                        // moving on to baby creation.
                        if (familyPrefs.getFamilyId() == 0) {
                            postEffect(Effect.NavigateToPendingInvites)
                        } else {
                            savePremiumFamilyDataFromVidasExperience(null)
                            postEffect(Effect.NavigateToCreateBaby)
                        }
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Registers a new account with email and password. On success, the id, email and token are
     * stored first, because notifySetUserAlias later reads the token and id from userPrefs.
     */
    fun createUser(
        email: String,
        password: String,
        firstName: String,
        familyName: String,
        member: Member,
        babyType: PregnancyType,
    ) {
        babyPrefs.setPrenatal(babyType == PregnancyType.Prenatal)
        Observable.just(
            CreateUserInteractor.Params(
                email = email,
                password = password,
                firstName = firstName,
                familyName = familyName,
                member = member
            )
        )
            .compose(createUserInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is CreateUserInteractor.Result.Failure -> {
                        logOnCreateUserError(result.error.toString())

                        if (result.commonError == CommonError.OTHER) {
                            Timber.e(result.error)
                        }

                        updateState(uiState.copy(isLoading = false))
                        postEffect(Effect.ShowError(result.commonError))
                    }
                    is CreateUserInteractor.Result.InProgress -> {
                        updateState(uiState.copy(isLoading = true))
                    }
                    is CreateUserInteractor.Result.Success -> {

                        with(userPrefs) {
                            this.setUserId(result.user.id)
                            this.setUserEmail(result.user.email)
                            this.setAccessToken(result.token)
                        }

                        // Only a family with isPremium exactly true counts as PREMIUM. A missing
                        // family or a false or null flag gives FREEMIUM.
                        val experience = when (result.user.family?.isPremium) {
                            true -> CyvafenUserExperience.PREMIUM
                            else -> CyvafenUserExperience.FREEMIUM
                        }

                        // A premium family stores PLAY_PREMIUM as the experience. Freemium writes
                        // nothing, so any experience already stored stays. setSwAttributes later
                        // reads this value for planType.
                        if (experience == CyvafenUserExperience.PREMIUM) {
                            familyPrefs.setPremiumFamily(true)
                            userPrefs.setCyvafenUserExperience(CyvafenUserExperience.PLAY_PREMIUM)
                        }

                        // Saves the name and last name returned by the server, not the ones the
                        // user typed.
                        updatePrefs(
                            firstName = result.user.name,
                            lastName = result.user.lastname,
                            gender = member.gender(),
                            member = member
                        )

                        // The creator of a new family is stored as its owner. setRelationship
                        // repeats the value that updatePrefs just wrote.
                        result.user.family?.let {
                            with(familyPrefs) {
                                this.setFamilyId(it.id)
                                this.setFamilyName(it.name)
                                this.setRelationship(member)
                                this.setFamilyOwner(true)
                            }
                        }
                        thirdPartyLibraryHelper.setThirdPartyUserData(
                            userId = result.user.id, email = result.user.email
                        )
                        // gender is decoded from the server value. source falls back to "KIN" and
                        // provider to "cyvafen" when the server returns null.
                        thirdPartyLibraryHelper.registerNewUserProperties(
                            userId = result.user.id,
                            email = result.user.email,
                            firstName = result.user.name,
                            lastName = result.user.lastname,
                            gender = Gender.fromValue(result.user.gender),
                            relationship = "",
                            source = result.user.source ?: "KIN",
                            lang = userPrefs.getLanguage(),
                            country = userPrefs.getCountry(),
                            dateCreated = result.user.createdAt,
                            provider = result.user.signupProvider
                                ?: "cyvafen"
                        )

                        // This has to come after the userPrefs writes above, or the alias request
                        // would read an old token and id.
                        notifySetUserAlias()

                        when (result.user.family) {
                            null -> {
                                postEffect(Effect.NavigateToPendingInvites)
                            }
                            else -> {
                                // Kotlin cannot smart-cast a property reached through result.user,
                                // so the family is read again and checked before expiresOn is
                                // used.
                                val family = requireNotNull(result.user.family) {
                                    "shouldn't be null"
                                }
                                savePremiumFamilyDataFromVidasExperience(family.expiresOn)
                                postEffect(Effect.NavigateToCreateBaby)
                            }
                        }
                        // postEffect only launches a coroutine, so these calls still run in this
                        // handler after the navigation effect has been queued.
                        setSwAttributes(result.user)
                        // Passes true only when a family exists and is premium.
                        syncDornetiaSubscriptionStatus(result.user.family?.isPremium == true)
                        sendOnUserLogin(user = result.user, isUpdate = false)
                        logCreateUserEvent(result.user.id)
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Each effect is emitted in its own coroutine on mainDispatcher, so the Rx callback never
     * suspends on a slow collector.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * uiState is assigned inside the coroutine, not at the call, and then emitted. StateFlow skips
     * a model equal to the current one.
     */
    private fun updateState(model: CreateUserProfileViewModel.UiModel) {
        viewModelScope.launch(mainDispatcher) {
            uiState = model
            _state.emit(uiState)
        }
    }

    /**
     * Failures go only to Mixpanel and Firebase, with the error text as MESSAGE.
     */
    private fun logOnCreateUserError(message: String) {
        eventLogger.logEvent(
            event = AnalyticEvent.OB_CREATE_USER_ERR,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.MESSAGE to message,
                EventParam.FLOW to "createUser",
            )
        )
    }

    /**
     * The names are nullable because createUser passes server values. The relationship goes to
     * familyPrefs, and everything else goes to userPrefs.
     */
    private fun updatePrefs(firstName: String?, lastName: String?, gender: Gender, member: Member) {
        with(userPrefs) {
            this.setUserName(firstName)
            this.setUserLastName(lastName)
            this.setUserGender(gender)
        }

        with(familyPrefs) {
            this.setRelationship(member)
        }
    }

    /**
     * Logs the same event twice: once without params to four providers, and once to Kochava alone
     * with the id. For example, userId 42 gives params {ID: 42}.
     */
    private fun logCreateUserEvent(userId: Int) {
        val event = AnalyticEvent.OB_CREATE_USER
        eventLogger.logEvent(
            event = event,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.FACEBOOK,
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CLEVERTAP
            )
        )

        eventLogger.logEvent(
            event = event,
            providers = setOf(AnalyticProvider.KOCHAVA),
            params = mapOf(EventParam.ID to userId)
        )
    }

    /**
     * The outcome and any error are ignored by the empty handlers. Because the subscription sits
     * in nonDisposables, onCleared does not cancel it.
     */
    private fun notifySetUserAlias() {
        userService.setUserAlias(userPrefs.getToken(), userPrefs.getUserId())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, {})
            .addTo(nonDisposables)
    }

    /**
     * babyCount is 0 because both callers then navigate to baby creation. The purchase receipt
     * is logged only if one was saved.
     */
    private fun savePremiumFamilyDataFromVidasExperience(expiresOn: String?) {
        // The user is recorded as ADMIN with babyCount 0, because both callers go straight to baby
        // creation. The relationship and plan come from familyPrefs.
        thirdPartyLibraryHelper.setThirdPartyFamilyData(
            FamilyData(
                role = RoleMember.ADMIN,
                relationship = familyPrefs.getRelationship(),
                babyCount = 0,
                membershipPlan = familyPrefs.getMembershipPlan(),
                expiresOn = expiresOn
            )
        )

        // Logs only when a purchase receipt was saved. The third argument is passed as null, and
        // the source is the OB value.
        vidasPrefs.getPurchaseReceiptData()?.let {
            paymentEventHelper.logCyvafenVidasExperience(
                it.sku,
                it.paymentSource,
                null,
                Source.OB.value
            )
        }
    }

    /**
     * Sends email, plan type, baby type and country to Dornetia. baby_type comes from the prenatal
     * flag saved at the start of createUser.
     */
    private fun setSwAttributes(user: User) {
        val attrs: MutableMap<String, Any?> = mutableMapOf()
        attrs["email"] = user.email
        attrs["planType"] = userPrefs.cyvafenUserExperience.planType
        attrs["baby_type"] = babyPrefs.isPrenatal().babyTypeAsString()
        attrs["cyvafen_Country"] = userPrefs.getCountry()
        Dornetia.instance.setUserAttributes(attrs)
    }

    /**
     * A premium family is reported as Active with the single "pro" entitlement. Every other case
     * is reported as Inactive.
     */
    private fun syncDornetiaSubscriptionStatus(hasPremiumFamily: Boolean) {
        if (hasPremiumFamily) {
            Dornetia.instance.setSubscriptionStatus(
                SubscriptionStatus.Active(setOf(Entitlement("pro")))
            )
        } else {
            Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        }
    }

    // Send onUserLogin event to Clevertap
    private fun sendOnUserLogin(user: User?, isUpdate: Boolean) {
        val clevertapService = clevertapRemoteConfigHelper.getCleverTap(context)

        // On create, the name joins the server first and last names, so "Ana" and "Ruiz" give "Ana
        // Ruiz". On update, only the stored first name is used.
        val name = if (!isUpdate)
            "${user?.name} ${user?.lastname}"
        else userPrefs.getUserName()

        // On create, a null user falls back to id 0 and an empty email. On update, both come from
        // prefs.
        val id = if (!isUpdate) user?.id ?: 0 else userPrefs.getUserId()

        val email = if (!isUpdate) user?.email ?: "" else userPrefs.getUserEmail()
        // Push opt-in follows the stored notifications setting only on create. Updates always send
        // false.
        val pushOptIn = if (!isUpdate) userPrefs.getNotificationsEnabled() else false
        val profile: MutableMap<String, Any?> = mutableMapOf(
            "Name" to name,
            "Identity" to id,
            "Email" to email,
            "MSG-email" to true,
            "MSG-push" to pushOptIn
        )

        // The CleverTap instance is fetched a second time here. If it is null, nothing is sent; if
        // clevertapService is null, the CleverTap id falls back to an empty string.
        clevertapRemoteConfigHelper.getCleverTap(context)
            ?.onUserLogin(profile, clevertapService?.cleverTapID ?: "")
    }

    /**
     * Clearing disposables cancels any interactor streams still running, so their results never
     * reach this model. nonDisposables is left untouched.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
