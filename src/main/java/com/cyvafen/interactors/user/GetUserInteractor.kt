/*
 * Fetches the signed-in user's profile for each request and turns it into a stream of progress,
 * success or failure results. The transformer maps every Params emission to a user-service call
 * keyed by the stored token and user id. On success, onUserFetched runs before Success is emitted:
 * it copies profile fields into user and family prefs, pushes identity and properties to analytics
 * and third-party helpers, and fires checkout or trial reports. Those reports are fire-and-forget
 * calls whose subscriptions are collected in the shared CompositeDisposable.
 */
package com.cyvafen.interactors.user

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IPaymentEventHelper
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.api.ThirdPartyService
import com.cyvafen.api.UserService
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.user.SendedThirdPartyEventBody
import com.cyvafen.model.user.response.Family
import com.cyvafen.model.user.response.User
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class GetUserInteractor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService,
    private val thirdPartyService: ThirdPartyService,
    private val familyPrefs: IFamilyPrefs,
    private val eventLogger: IEventLogger,
    private val paymentEventHelper: IPaymentEventHelper,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val disposable: CompositeDisposable,
    private val scheduler: SchedulerProvider
) : BaseInteractor<GetUserInteractor.Params, GetUserInteractor.Result>() {

    /**
     * Carries no data; each emission just triggers a new fetch.
     */
    object Params

    sealed class Result {
        object InProgress : Result()
        data class Success(val user: User) : Result()
        data class Failure(val e: Throwable) : Result()
    }

    /**
     * flatMap lets overlapping requests run side by side, each starting with InProgress. A failed
     * fetch becomes Failure inside the inner stream, so the outer stream keeps taking new Params.
     * The cast widens Success to Result so onErrorReturn and startWithItem can emit the other
     * subtypes.
     */
    override val transformer: ObservableTransformer<Params, Result> get() = ObservableTransformer {
        return@ObservableTransformer it.flatMap {
            userService.getUser(userPrefs.getToken(), userPrefs.getUserId())
                .map {
                    it.data.user
                }.doOnSuccess(this::onUserFetched)
                .toObservable()
                .map {
                    Result.Success(it) as Result
                }
                .onErrorReturn {
                    Result.Failure(it)
                }.startWithItem(Result.InProgress)
        }
    }

    /**
     * Runs in doOnSuccess, so an exception thrown here reaches onErrorReturn and the caller sees
     * Failure instead of Success. saveUserDataToPrefs must come first because updateUserProperties
     * below reads signupProvider back from userPrefs.
     */
    private fun onUserFetched(user: User) {
        // First, save user data to shared preferences
        saveUserDataToPrefs(user)
        // With no family, the family prefs keep their previous values; so do they when a family
        // is already chosen (one the user switched to in my families outlives the relaunch).
        user.family?.takeIf { familyPrefs.getFamilyId() <= 0 }?.also { saveFamilyDataToPrefs(it) }

        eventLogger.addSuperProperties(
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                UserSuperPropertiesParam.MIXPANEL_FIRST_NAME to user.name,
                UserSuperPropertiesParam.MIXPANEL_LAST_NAME to user.lastname,
                UserSuperPropertiesParam.MIXPANEL_EMAIL to user.email,
            )
        )

        // Then, set the user data on third-party libraries
        thirdPartyLibraryHelper.setThirdPartyUserData(user.id, user.email)

        // Then, set the user properties on third-party libraries
        thirdPartyLibraryHelper.updateUserProperties(
            user.id,
            user.name,
            user.lastname,
            user.email,
            Gender.fromValue(user.gender),
            user.birthday.orEmpty(),
            user.source ?: "KIN",
            userPrefs.language,
            validateCountry(user.country),
            userPrefs.signupProvider ?: "cyvafen"
        )

        // Either flag triggers the checkout report and this event, so a user with only the
        // wishlist flag also logs the initiated-checkout event.
        if (user.fbInitiateCheckout || user.fbAddToWishList) {
            setInitiatedCheckout(user.id)
            eventLogger.logEvent(AnalyticEvent.FB_INITIATED_CHECKOUT, setOf(AnalyticProvider.FACEBOOK))
        }
        if (user.fbAddToWishList) {
            setInitiatedCheckout(user.id)
            eventLogger.logEvent(AnalyticEvent.FB_ADD_TO_WISHLIST, setOf(AnalyticProvider.FACEBOOK))
        }
        // Reports the conversion to the backend and to the payment helper, passing null as the
        // payment path.
        if (user.fbTrialConverted) {
            notifyEventSended()

            paymentEventHelper.freeTrialConverted(
                user.fbTrialConvertedSku,
                user.fbTrialConvertedAmount,
                user.fbTrialConvertedCurrency,
                DEFAULT_PAYMENT_PATH_NULL
            )
        }
    }

    /**
     * Used only when the profile country is null or empty, and then derived from the app language.
     * For example, a null country with language "PT" lowercases to "pt" and yields "BR", while an
     * unlisted language such as "fr" yields "MX".
     */
    private fun validateCountry(userCountry: String?): String {
        val country = userCountry
            .takeIf { !it.isNullOrEmpty() }

        return country ?: when (userPrefs.language.lowercase()) {
            "en" -> "US"
            "pt" -> "BR"
            else -> "MX"
        }
    }

    /**
     * Overwrites the stored profile on every fetch. Null optional flags fall back to share data on
     * and reminders and email off, and a null source or signup provider falls back to fixed
     * strings.
     */
    private fun saveUserDataToPrefs(user: User) {

        userPrefs.userName = user.name
        userPrefs.userLastName = user.lastname
        userPrefs.country = validateCountry(user.country)
        userPrefs.userGender = Gender.fromValue(user.gender)
        userPrefs.setBirthday(user.birthday)
        userPrefs.setAvatar(user.avatar.size2)
        userPrefs.source = user.source ?: "KIN"
        userPrefs.signupProvider = user.signupProvider ?: "cyvafen"
        userPrefs.createdAt = user.createdAt
        userPrefs.userShareData = user.sellData ?: true
        userPrefs.activityReminder = user.activityReminder ?: false
        userPrefs.emailNotification = user.emailSubscribed ?: false
    }

    private fun saveFamilyDataToPrefs(family: Family) {
        familyPrefs.setFamilyId(family.id)
        familyPrefs.setFamilyName(family.name)
    }

    /**
     * Sends the access token in "Token token=" form. Both result and error are ignored, and the
     * subscription is held in the shared disposable.
     */
    private fun setInitiatedCheckout(id: Int) {
        userService.setUserInitiatedCheckout(
            "Token token=${userPrefs.accessToken}",
            id
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({

            }, {

            }).addTo(this.disposable)
    }

    /**
     * Same pattern as setInitiatedCheckout, but with a fixed event name in the request body.
     */
    private fun notifyEventSended() {
        thirdPartyService.trialConverted(
            "Token token=${userPrefs.accessToken}",
            SendedThirdPartyEventBody("trial_converted")
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({

            }, {

            }).addTo(this.disposable)
    }

    companion object {
        /**
         * Always null; supplies the payment-path argument of freeTrialConverted.
         */
        private val DEFAULT_PAYMENT_PATH_NULL = null
    }
}
