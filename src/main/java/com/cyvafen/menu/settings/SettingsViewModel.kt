/*
 * Backs a settings screen. UI events come in through dispatchAction or the public methods, which
 * change one UiState held in a StateFlow, write user prefs, call interactors and log analytics.
 * Network work runs in viewModelScope on the IO dispatcher and reports back by updating that
 * state; plan status and email calls clear isLoading in every outcome. One-off requests such as
 * logout or opening the store go out as UiEffect values on a SharedFlow. Account deletion uses
 * RxJava instead, signalling through two relays whose subscription sits in a CompositeDisposable
 * that onCleared clears.
 */
package com.cyvafen.menu.settings

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.account.GetPlanStatusInteractor
import com.cyvafen.interactors.authentication.UpdateEmailNotificationPreferenceInteract
import com.cyvafen.interactors.user.DeleteAccountInteractor
import com.cyvafen.interactors.user.ShareDataInteractor
import com.cyvafen.interactors.user.UpdateUserLocaleInteractor
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.ShareType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import com.dornetia.sdk.models.entitlements.Entitlement
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The dispatchers, scheduler provider and disposable container are all injected, so which threads
 * the work below runs on depends on what the caller supplies.
 */
@StabilityInferred(parameters = 0)
class SettingsViewModel(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val getPlanStatusInteract: GetPlanStatusInteractor,
    private val updateEmailNotificationPreferenceInteract: UpdateEmailNotificationPreferenceInteract,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    internal val navigator: INavigator,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    internal val userPrefsV2: IUserPrefsV2,
    private val updateUserLocaleInteract: UpdateUserLocaleInteractor,
    private val deleteAccountInteract: DeleteAccountInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val shareDataInteract: ShareDataInteractor,
    private val myFamilyRepository: MyFamilyRepository,
) : ViewModel() {
    /**
     * PublishRelay keeps no value, so a subscriber that attaches after deleteAccount finishes does
     * not see the logout request.
     */
    private val forceLogOutRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Exposed as a plain Observable so listeners can subscribe but cannot push values into the
     * relay.
     */
    val forceLogOutRequests: Observable<Unit> = forceLogOutRelay
    /**
     * Fires once for each failed deleteAccount call and carries no payload; the error itself only
     * goes to the log.
     */
    private val onErrorRelay: PublishRelay<Unit> = PublishRelay.create()
    val onErrorRequests: Observable<Unit> = onErrorRelay

    /**
     * The initial state is read from prefs once, at construction. Later pref changes reach the UI
     * only through the update calls below. isAppUpToDate says whether the installed version is the newest.
     */
    private val _uiState =
        MutableStateFlow(
            UiState(
                language = userPrefsV2.language,
                isPremium = userPrefsV2.isPremium,
                emailNotification = userPrefsV2.emailNotification,
                pushNotification = userPrefsV2.notificationsEnabled,
                shareDataNotification = userPrefsV2.userShareData,
                isAppUpToDate = isAppUpToDate(),
            ),
        )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the effect, and an effect emitted while nothing collects is lost.
     */
    private val _uiEffect: MutableSharedFlow<UiEffect> = MutableSharedFlow()
    val uiEffect: SharedFlow<UiEffect> = _uiEffect.asSharedFlow()

    /**
     * Only the seven action types below are handled; any other UiAction falls into the else branch
     * and is ignored.
     */
    fun dispatchAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnEmailSwitchChecked -> onEmailSwitchChecked(uiAction.check)
            is UiAction.OnPushSwitchChecked -> onPushSwitchChecked(uiAction.check)
            is UiAction.OnShareDataSwitchChecked -> onShareDataSwitchChecked(uiAction.check)
            is UiAction.OnShowChangePasswordBottomSheet ->
                onShowChangePassword(
                    uiAction.show,
                )

            is UiAction.OnNewPasswordEdited -> onNewPasswordEdited(uiAction.password)
            is UiAction.OnConfirmPasswordEdited -> onConfirmPasswordEdited(uiAction.password)
            is UiAction.OnChangePassword -> {
                // The event is logged before the request starts, so it counts attempts rather than
                // successful changes.
                eventResetPassword()
                // The passwords are read from the current state, which the two edit actions filled
                // in earlier, not from the action itself.
                onChangePassword(_uiState.value.newPassword, _uiState.value.confirmPassword)
            }
            else -> Unit
        }
    }

    /**
     * Launches on the main dispatcher, so collectors receive effects there whatever thread asked
     * for them.
     */
    private fun postEffect(effect: UiEffect) {
        viewModelScope.launch(mainDispatcher) {
            _uiEffect.emit(effect)
        }
    }

    /**
     * Stores the given index as userRol without any range check.
     */
    fun setDataToUiStateFromArgs(index: Int) {
        _uiState.update { it.copy(userRol = index) }
    }

    /**
     * The switch value in the state is not changed here; it changes only when the server call
     * succeeds, while the analytics event is logged at once whatever the result.
     */
    private fun onEmailSwitchChecked(check: Boolean) {
        updateEmailNotificationPreference(check)
        eventEmailNotification("email", if (check) "turnOn" else "turnOff")
    }

    /**
     * Unlike the email switch this one is local: state and pref change at once and no request is
     * made.
     */
    private fun onPushSwitchChecked(check: Boolean) {
        _uiState.update { it.copy(pushNotification = check) }
        userPrefsV2.notificationsEnabled = check
        eventEmailPush("push", if (check) "turnOn" else "turnOff")
    }

    /**
     * Changes only the UI state; the pref and analytics are left untouched.
     */
    fun setPushNotificationState(check: Boolean) {
        _uiState.update { it.copy(pushNotification = check) }
    }

    /**
     * Only the on-screen value changes here; setShareDataNotification is the path that also
     * persists it.
     */
    private fun onShareDataSwitchChecked(check: Boolean) {
        _uiState.update { it.copy(shareDataNotification = check) }
    }

    private fun onShowChangePassword(show: Boolean) {
        _uiState.update { it.copy(showChangePasswordBottomSheet = show) }
        // Opening the sheet logs an event; closing it logs nothing.
        if (show) eventSResetPassword()
    }

    fun hideChangePassword() {
        _uiState.update { it.copy(showChangePasswordBottomSheet = false) }
    }

    /**
     * Each keystroke recomputes the mismatch error and the button state against the confirm field.
     * Example: new "abcde" with confirm "abcd" shows the error and disables the button; once
     * confirm becomes "abcde" the error is cleared and, at five characters, the button is enabled.
     */
    private fun onNewPasswordEdited(password: String) {
        _uiState.update {
            it.copy(
                newPassword = password,
                changePasswordError =
                    if (password != it.confirmPassword) {
                        context.getString(
                            R.string.password_not_match,
                        )
                    } else {
                        ""
                    },
                enableChangePasswordButton = password.length > 4 && password == _uiState.value.confirmPassword,
            )
        }
    }

    /**
     * Mirrors onNewPasswordEdited with the roles swapped. The button needs both fields equal and
     * longer than four characters, so a matching "abcd" clears the error but leaves the button
     * off.
     */
    private fun onConfirmPasswordEdited(password: String) {
        _uiState.update {
            it.copy(
                confirmPassword = password,
                changePasswordError =
                    if (password != it.newPassword) {
                        context.getString(
                            R.string.password_not_match,
                        )
                    } else {
                        ""
                    },
                enableChangePasswordButton = password.length > 4 && password == _uiState.value.newPassword,
            )
        }
    }

    fun showLogoutDialog() {
        _uiState.update { it.copy(showLogoutDialog = true) }
    }

    fun hideLogoutDialog() {
        _uiState.update { it.copy(showLogoutDialog = false) }
    }

    /**
     * Logs the event, closes the dialog, then asks the screen to log out; the logout itself is
     * carried out by whoever collects the effect.
     */
    fun confirmLogout() {
        eventConfirmLogout()
        hideLogoutDialog()
        postEffect(UiEffect.PerformLogout)
    }

    /**
     * Only posts GoToPlayStore; opening the store is left to the effect collector.
     */
    fun onUpdateEffect() {
        postEffect(UiEffect.GoToPlayStore)
    }

    /**
     * Updates the screen and persists the choice; no server call happens here, that is done by
     * updateShareDataState.
     */
    fun setShareDataNotification(share: Boolean) {
        _uiState.update { it.copy(shareDataNotification = share) }
        userPrefsV2.setUserShareData(share)
    }

    /**
     * Returns the launched Job. The app is relaunched on both success and failure, so isLoading is
     * not reset here.
     */
    fun updateUserLocale() =
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            updateUserLocaleInteract
                .updateUserLocale()
                .catch { e ->
                    Timber.tag("Update Locale: Fail").e(e)
                    // On failure the app is still relaunched, but without setting the plan flags.
                    navigator.reLaunchApp()
                }.collect {
                    // The force flags are set only on success and before the relaunch, so the
                    // restarted app already sees them.
                    activeForceCreatePlanFlags()
                    Timber.i("Update Locale: ")
                    navigator.reLaunchApp()
                }
        }

    private fun onChangePassword(
        password: String,
        confirmPassword: String,
    ) {
        // Set on the calling thread before the coroutine starts, so the loading state shows even
        // if the request is slow to begin.
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch(ioDispatcher) {
            myFamilyRepository
                .changePassword(password, confirmPassword)
                .catch { e ->
                    Timber.tag("Change password: Error").e(e)
                    // A thrown exception and a failed Result end the same way: the form is reset
                    // and the sheet closed, with the error only logged.
                    restartChangePasswordUiState()
                }.collect {
                    // Nothing about the new password is kept locally; success only resets the
                    // form.
                    if (it.isSuccess) {
                        restartChangePasswordUiState()
                    }
                    it.exceptionOrNull()?.let { e ->
                        restartChangePasswordUiState()
                        Timber.tag("Plan Status: Fail").e(e)
                    }
                }
        }
    }

    /**
     * Each of the three outcomes, a thrown error, a success Result and a failed Result, clears
     * isLoading, so loading cannot stay on once the flow ends.
     */
    fun getCurrentPlanStatus() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            getPlanStatusInteract
                .getCurrentPlanStatus()
                .catch { e ->
                    Timber.tag("Plan Status: Error").e(e)
                    _uiState.update { it.copy(isLoading = false) }
                }.collect {
                    if (it.isSuccess) {
                        // getOrThrow cannot throw here because isSuccess was checked first.
                        val planStatusEntity = it.getOrThrow()
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                accountPlanStatus = planStatusEntity,
                            )
                        }
                        // On success the plan is written to prefs first, then pushed to Dornetia
                        // as user attributes and as subscription status.
                        loadFamiliesIfNotVidasExperience(planStatusEntity)
                        setSwAttributes(planStatusEntity)
                        // Dornetia's subscription status follows the same isPremium flag that was
                        // just written to the family prefs.
                        syncDornetiaSubscriptionStatus(planStatusEntity.isPremium)
                    }
                    it.exceptionOrNull()?.let { e ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                            )
                        }
                        Timber.tag("Plan Status: Fail").e(e)
                    }
                }
        }
    }

    /**
     * Empties both fields and the error, disables the button and closes the sheet, so reopening
     * starts from a blank form.
     */
    fun restartChangePasswordUiState() {
        _uiState.update {
            it.copy(
                isLoading = false,
                showChangePasswordBottomSheet = false,
                confirmPassword = "",
                newPassword = "",
                changePasswordError = "",
                enableChangePasswordButton = false,
            )
        }
    }

    /**
     * Runs the delete on the IO scheduler and delivers the result on the UI scheduler; completion
     * triggers a forced logout, failure an error signal. The subscription is added to disposables
     * so onCleared can dispose it if still pending.
     */
    fun deleteAccount() {
        deleteAccountInteract
            .deleteAccount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Failed to delete account")
                    onErrorRelay.accept(Unit)
                },
                onComplete = {
                    forceLogOutRelay.accept(Unit)
                },
            ).addTo(disposables)
    }

    /**
     * Returns the Job. The flow has no catch here, and a failed Result is only logged; the UI
     * state is left as it is either way.
     */
    fun updateShareDataState(state: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            shareDataInteract
                .updateShareDataState(state)
                .collect {
                    it.exceptionOrNull()?.let { e ->
                        Timber.tag("updateShareDataState").e(e)
                    }
                }
        }

    /**
     * Writes three prefs from the plan status: the plan itself, the premium flag, and the
     * experience that CyvafenUserExperience derives from the plan.
     */
    internal fun loadFamiliesIfNotVidasExperience(status: AccountPlanStatus) {
        familyPrefs.membershipPlan = status.plan
        familyPrefs.setPremiumFamily(status.isPremium)
        userPrefsV2.cyvafenUserExperience = CyvafenUserExperience.getCyvafenExperience(status.plan)
    }

    /**
     * The flag is sent as the string "true" or "false", together with the stored user id.
     */
    private fun updateEmailNotificationPreference(emailNotificationAllow: Boolean) =
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            updateEmailNotificationPreferenceInteract
                .updateEmailNotificationPreference(
                    userPrefsV2.userId,
                    emailNotificationAllow.toString(),
                ).catch { e ->
                    Timber.tag("Error").e(e)
                    // A thrown error clears loading but leaves the switch value and the pref
                    // unchanged.
                    _uiState.update { it.copy(isLoading = false) }
                }.collect {
                    if (it.isSuccess) {
                        // Pref and state change only after the server confirms, keeping them in
                        // step with the backend.
                        userPrefsV2.emailNotification = emailNotificationAllow
                        _uiState.update {
                            it.copy(isLoading = false, emailNotification = emailNotificationAllow)
                        }
                    }
                    // On a failed Result the current state value, which still holds the setting
                    // from before the toggle, is written back to the pref and state, so both keep
                    // the old setting.
                    it.exceptionOrNull()?.let { e ->
                        userPrefsV2.emailNotification = _uiState.value.emailNotification
                        _uiState.update {
                            it.copy(isLoading = false, emailNotification = _uiState.value.emailNotification)
                        }
                        Timber.tag("Fail").e(e)
                    }
                }
        }

    /**
     * planType uses the same plan-to-experience mapping as loadFamiliesIfNotVidasExperience, so
     * Dornetia and the prefs get the same value.
     */
    internal fun setSwAttributes(status: AccountPlanStatus) {
        val attributes =
            mapOf(
                "email" to userPrefsV2.getUserEmail(),
                "planType" to CyvafenUserExperience.getCyvafenExperience(status.plan),
                "baby_type" to babyPrefs.isPrenatal.babyTypeAsString(),
                "cyvafen_Country" to userPrefsV2.country,
            )
        // The attribute keys are sent to Dornetia as written, including their mixed casing.
        Dornetia.instance.setUserAttributes(attributes)
    }

    /**
     * Premium users are marked active with the single "pro" entitlement and everyone else
     * inactive, so a downgrade is pushed as well as an upgrade.
     */
    internal fun syncDornetiaSubscriptionStatus(subscribed: Boolean) {
        if (subscribed) {
            Dornetia.instance.setSubscriptionStatus(
                SubscriptionStatus.Active(setOf(Entitlement("pro"))),
            )
        } else {
            Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        }
    }

    /**
     * Sets both force flags to true; nothing in this class sets them back.
     */
    internal fun activeForceCreatePlanFlags() {
        userPrefsV2.setForceGenerateDAP(true)
        userPrefsV2.setForceGenerateOnDemandPlan(true)
    }

    /**
     * Every analytics call in this class passes providers() as its second argument; only some add
     * a parameter map.
     */
    fun helpEvent() {
        eventLogger.logEvent(AnalyticEvent.MENU_HELP, providers())
    }

    /**
     * The user type from userExperienceHelper is read at the moment of the call, not cached.
     */
    fun shareEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SHARE,
            providers(),
            mapOf(
                EventParam.SHARE_TYPE to ShareType.APP.value,
                EventParam.SHARE_SOURCE to ShareSource.MENU.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            ),
        )
    }

    fun logAffiliateEvent() {
        eventLogger.logEvent(
            AnalyticEvent.AFFILIATE,
            providers(),
            mapOf(
                EventParam.SOURCE to Source.MY_PROFILE.value,
            ),
        )
    }

    fun logFavoritesEvent() {
        eventLogger.logEvent(
            AnalyticEvent.FAVORITES_SECTION,
            providers(),
            mapOf(
                EventParam.SOURCE to Source.MY_PROFILE_.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            ),
        )
    }

    /**
     * The raw Boolean goes in as the parameter value, not a "turnOn" or "turnOff" string as in the
     * notification events.
     */
    fun sendEventToggleSellData(toggle: Boolean) {
        eventLogger.logEvent(
            AnalyticEvent.SELL_DATA,
            providers(),
            mapOf(
                EventParam.TOGGLE to toggle,
            ),
        )
    }

    private fun eventConfirmLogout() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_CONFIRM_LOG_OUT,
            providers(),
        )
    }

    private fun eventSResetPassword() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_S_RESET_PASSWORD,
            providers(),
            mapOf(
                EventParam.SOURCE to Source.MY_PROFILE_.value,
            ),
        )
    }

    private fun eventResetPassword() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_RESET_PASSWORD,
            providers(),
            mapOf(
                EventParam.SOURCE to Source.MY_PROFILE_.value,
            ),
        )
    }

    fun eventLastVersion() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_UPDATE_APP_VERSION,
            providers(),
        )
    }

    fun eventPrivacyPolicy() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_PRIVACY_POLICY,
            providers(),
        )
    }

    fun eventTerms() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_TERMS_AND_CONDITIONS,
            providers(),
        )
    }

    fun eventGetAccountData() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_GET_ACCOUNT_DATA,
            providers(),
        )
    }

    fun eventDeleteAccount() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_DELETE_ACCOUNT,
            providers(),
        )
    }

    fun eventRestrict() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_RESTRICT_DATA_PROCESSING,
            providers(),
        )
    }

    /**
     * Sends the same event name and parameter keys as eventEmailPush; only the type passed in,
     * "email" or "push", tells the two apart.
     */
    private fun eventEmailNotification(
        type: String,
        action: String,
    ) {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_NOTIFICATIONS_ACTIVE,
            providers(),
            mapOf(
                EventParam.TYPE to type,
                EventParam.ACTION to action,
            ),
        )
    }

    private fun eventEmailPush(
        type: String,
        action: String,
    ) {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_NOTIFICATIONS_ACTIVE,
            providers(),
            mapOf(
                EventParam.TYPE to type,
                EventParam.ACTION to action,
            ),
        )
    }

    fun eventLogout() {
        eventLogger.logEvent(
            AnalyticEvent.LOG_OUT,
            providers(),
        )
    }

    fun eventSelectedLanguage(language: String) {
        eventLogger.logEvent(
            AnalyticEvent.SELECT_LANGUAGE,
            providers(),
            mapOf(
                EventParam.LANGUAGE to language,
                EventParam.SOURCE to Source.MENU.value,
            ),
        )
    }

    fun eventSettings() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_S_SETTINGS,
            providers(),
        )
    }

    /**
     * Runs once, while the initial state is built, against the fixed current version; a later
     * change to latestAppVersion is not seen until a new instance is made. Example: latest "2.33"
     * becomes [2, 33] and is padded to [2, 33, 0]; against [2, 32, 0] the second part gives 32 <
     * 33, so the result is false.
     */
    private fun isAppUpToDate(): Boolean {
        return try {
            val latestVersion = userPrefsV2.latestAppVersion
            val currentVersion = "2.32.0"

            // Dividir los números de versión en partes numéricas
            val currentVersionParts = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }
            // Any part that is not a plain integer counts as 0, so "2.32.0-beta" compares as
            // 2.32.0.
            val latestVersionParts = latestVersion.split(".").map { it.toIntOrNull() ?: 0 }

            // Asegurarse de que ambos arrays tengan la misma longitud (rellenar con ceros si es necesario)
            val maxLength = maxOf(currentVersionParts.size, latestVersionParts.size)
            // Padding with zeros makes "2.32" compare equal to "2.32.0".
            val currentVersionArray = currentVersionParts.toMutableList().apply { while (size < maxLength) add(0) }
            val latestVersionArray = latestVersionParts.toMutableList().apply { while (size < maxLength) add(0) }

            // Comparar cada parte de los números de versión
            for (i in 0 until maxLength) {
                // The first differing part decides and later parts are not looked at, so a latest
                // of 2.33.0 is newer than a current 2.32.9.
                if (currentVersionArray[i] < latestVersionArray[i]) {
                    // La versión actual es más baja que la última versión
                    return false
                } else if (currentVersionArray[i] > latestVersionArray[i]) {
                    // La versión actual es más alta que la última versión
                    return true
                }
            }

            // Si todas las partes son iguales, no hay actualización
            true
        } catch (e: Exception) {
            // Any exception thrown while reading or comparing the versions reports the app as out
            // of date.
            false
        }
    }

    /**
     * Clearing disposes a pending deleteAccount subscription; the coroutines in viewModelScope are
     * cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
