/*
 * Builds parameter maps for payment and free-trial events and hands them to IEventLogger, with
 * each call choosing which analytics providers receive them. Every public method starts from
 * commonProperties, copies it into a mutable map and adds its own fields.
 * createPropertiesMapForFacebook then mutates and returns that same map. logCyvafenVidasExperience
 * chains the others: it first logs a successful provider response, then either the free-trial or
 * the paid-success event, depending on the sku.
 */
package com.cyvafen.analyticsandroid

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IPaymentEventHelper
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.Response
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import timber.log.Timber
import java.util.Currency
import java.util.Locale

/**
 * The campaign title comes from mtkPrefs, the user id and source from userPrefsV2, and the baby
 * age from babyPrefs. userExperienceHelper supplies the value sent as CYVAFEN_TYPE.
 */
class PaymentEventHelper(private val userPrefsV2: IUserPrefsV2,
                         private val babyPrefs: IBabyPrefs,
                         private val mtkPrefs: IMktPrefs,
                         private val eventLogger: IEventLogger,
                         private val userExperienceHelper: UserExperienceHelper) : IPaymentEventHelper {

    companion object {
        private val TAG = PaymentEventHelper::class.java.simpleName
    }

    /**
     * Sends PP_PAYMENT_PROVIDER for any store response. On SUCCESS only, it then either logs the
     * free-trial start or sets the Firebase plan-type super property, depending on the sku's
     * freeTrial flag.
     */
    override fun logProviderEvent(sku: String?, paymentSource: String, response: Response, reason: String, path: String) {
        val params = commonProperties(paymentSource, sku, path).toMutableMap()
        params[EventParam.RESPONSE] = response.responseValue
        params[EventParam.REASON] = reason
        params[EventParam.TITLE] = mtkPrefs.campaignTitle
        params[EventParam.PAYMENT_PATH] = path
        params[EventParam.CYVAFEN_TYPE] = userExperienceHelper.getCyvafenType()

        // FACEBOOK is already in this set, and a set holds each element once, so the add below
        // leaves it unchanged: every response goes to the same five providers.
        val provider = mutableSetOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.FACEBOOK, AnalyticProvider.CLEVERTAP)
        if (response == Response.SUCCESS) {
            provider.add(AnalyticProvider.FACEBOOK)
        }

        eventLogger.logEvent(AnalyticEvent.PP_PAYMENT_PROVIDER, provider, params)
        if (response == Response.SUCCESS) {
            // A null sku skips both branches and only logs an error; by then the provider event
            // above has already been sent.
            sku?.let {
                val skuData = AvailableSkus.fromSku2(sku)
                val data = skuData.params()
                if (data.freeTrial) {
                    eventLogger.logEvent(AnalyticEvent.FB_FREE_TRIAL_START_ANDROID, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FACEBOOK), params)
                } else {
                    val superPropertiesParams = mapOf(
                            UserSuperPropertiesParam.PLAN_TYPE to skuData.userExperience.planType
                    )
                    eventLogger.addSuperProperties(setOf(AnalyticProvider.FIREBASE), superPropertiesParams)
                }
            } ?: Timber.e("$TAG: sku is null")
        }
    }

    /**
     * Logs that the purchase of the sku has started, before the store answers.
     */
    override fun logStartedEvent(sku: String?, paymentSource: String) {
        Timber.i("$TAG: logging payment started event for sku: $sku")
        // A null path leaves PAYMENT_PATH out of the map, and no RESPONSE is added.
        val params = commonProperties(paymentSource, sku, null).toMutableMap()
        params[EventParam.CYVAFEN_TYPE] = userExperienceHelper.getCyvafenType()
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_STARTED,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            params
        )
    }

    /**
     * The reason argument is the success response value itself. The sku's freeTrial flag decides
     * whether the trial-start or the paid-success event follows the provider event.
     */
    override fun logCyvafenVidasExperience(
            sku: String,
            paymentSource: String,
            predictedLtv: Double?,
            path: String) {
        logProviderEvent(sku, paymentSource, Response.SUCCESS, Response.SUCCESS.responseValue, path)
        val skuData = AvailableSkus.fromSku2(sku).params()
        if (skuData.freeTrial) {
            logFreeTrialEvent(sku, paymentSource, path)
        } else {
            logSuccessEvent(sku, paymentSource, predictedLtv, path)
        }
    }

    /**
     * Sends PP_PAYMENT_SUCCESS twice. The first send goes to Mixpanel, Firebase, CYVAFEN and
     * Kochava; the second goes to Facebook, using the same map extended with the user id, the
     * title, an optional predicted LTV and the createPropertiesMapForFacebook fields.
     */
    override fun logSuccessEvent(sku: String?, paymentSource: String, predictedLtv: Double?, paymentPath: String) {
        Timber.i("$TAG: logging payment success event for sku: $sku")
        val params: MutableMap<EventParam, Any> = commonProperties(paymentSource, sku, paymentPath).toMutableMap()
        params[EventParam.RESPONSE] = Response.SUCCESS.responseValue
        params[EventParam.CYVAFEN_TYPE] = userExperienceHelper.getCyvafenType()
        val analyticProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN, AnalyticProvider.KOCHAVA)
        eventLogger.logEvent(AnalyticEvent.PP_PAYMENT_SUCCESS, analyticProviders, params)
        params[EventParam.ID] = userPrefsV2.userId
        params[EventParam.TITLE] = mtkPrefs.campaignTitle

        predictedLtv?.let {
            params[EventParam.PREDICTED_LTV] = it
        }

        // sku must be non-null here, because sku!! throws NullPointerException, and by then the
        // first PP_PAYMENT_SUCCESS has already been logged.
        eventLogger.logEvent(
                event = AnalyticEvent.PP_PAYMENT_SUCCESS,
                providers = setOf(AnalyticProvider.FACEBOOK),
                params = createPropertiesMapForFacebook(params, sku!!)
        )
    }

    /**
     * Although the map passes through createPropertiesMapForFacebook, this event goes only to
     * Firebase, Kochava and Mixpanel. The currency is stored as a java.util.Currency object,
     * whereas freeTrialConverted stores a string.
     */
    override fun logFreeTrialEvent(
            sku: String,
            paymentSource: String,
            paymentPath: String
    ) {
        Timber.i(TAG + ": logging freeTrial payment success event for sku: " + sku)
        val params: MutableMap<EventParam, Any> = commonProperties(paymentSource, sku, paymentPath).toMutableMap()
        params.put(EventParam.ID, userPrefsV2.userId)
        params[EventParam.FB_TRIAL_CONVERTED_CURRENCY] = Currency.getInstance("USD")

        eventLogger.logEvent(
                event = AnalyticEvent.FREE_TRIAL_START_DEBUG,
                providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.KOCHAVA, AnalyticProvider.MIXPANEL),
                params = createPropertiesMapForFacebook(params, sku)
        )
    }

    /**
     * sku.toString() turns a null sku into the text "null" before lookup. SKU holds the resolved
     * AvailableSkus value; createPropertiesMapForFacebook later replaces it with the raw sku
     * string.
     */
    private fun commonProperties(paymentSource: String, sku: String?, paymentPath: String?): Map<EventParam, Any> {
        val availableSku = AvailableSkus.fromSku2(sku.toString())
        val type = availableSku.path
        val subscriptionType = availableSku.planType.typeName
        val campaignTitle: String = mtkPrefs.campaignTitle
        val eventParams = mutableMapOf<EventParam, Any>()
        eventParams[EventParam.PAYMENT_SOURCE] = paymentSource
        eventParams[EventParam.TITLE] = campaignTitle
        eventParams[EventParam.TYPE] = type
        eventParams[EventParam.SKU] = availableSku
        eventParams[EventParam.SUBSCRIPTION_TYPE] = subscriptionType
        if (paymentPath != null) {
            eventParams[EventParam.PAYMENT_PATH] = paymentPath
        }
        return eventParams
    }

    /**
     * The event name fills the payment-source slot, and amount and currency are forwarded as the
     * given strings, e.g. "9.99" and "USD". Only Facebook receives this event.
     */
    override fun freeTrialConverted(sku: String, amount: String, currency: String, paymentPath: String?) {
        Timber.i(TAG + ": logging freeTrial payment success event for sku: " + sku)
        val event = AnalyticEvent.FB_TRIAL_CONVERTED
        val params = commonProperties(event.eventName, sku, paymentPath).toMutableMap()
        params.put(EventParam.ID, userPrefsV2.userId)
        params[EventParam.FB_TRIAL_CONVERTED_AMOUNT] = amount
        params[EventParam.FB_TRIAL_CONVERTED_CURRENCY] = currency

        eventLogger.logEvent(event, setOf(AnalyticProvider.FACEBOOK), createPropertiesMapForFacebook(params, sku))
    }

    /**
     * Mutates and returns the map it is given, so the caller's params gain these keys too. NBY is
     * always false, and COUNTRY is the device default locale's country code at call time, e.g.
     * "US".
     */
    private fun createPropertiesMapForFacebook(params: MutableMap<EventParam, Any>, sku: String): MutableMap<EventParam, Any> {
        params[EventParam.NBY] = false
        params[EventParam.BABY_AGE] = babyPrefs.babyDevAgeInMonths
        params[EventParam.SOURCE] = userPrefsV2.source
        params[EventParam.SKU] = sku
        params[EventParam.COUNTRY] = Locale.getDefault().country

        return params
    }
}
