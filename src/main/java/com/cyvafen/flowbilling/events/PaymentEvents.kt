/*
 * Builds and sends payment analytics events for a SKU purchase flow. The start, failure, success
 * and provider-result stages each become one or more logEvent calls on the injected IEventLogger.
 * Every public method looks up plan data from the SKU through AvailableSkus.fromSku2. The campaign
 * title, experience type and prefs are read at call time, so they reflect the state when the event
 * fires. Success and provider events branch on whether the SKU's params mark it as a free trial.
 * The private helper enriches a mutable property map in place, and the success path logs its first
 * event before that map gains the extra keys.
 */
package com.cyvafen.flowbilling.events

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.model.events.eventvalues.Response
import com.cyvafen.model.payments.PaymentData
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params

import java.util.Locale

/**
 * Holds no mutable state of its own. userPrefs supplies the user id and userPrefsV2 supplies the
 * source value, although both have the same type.
 */
class PaymentEvents(
    private val eventLogger: IEventLogger,
    private val mtkPrefs: IMktPrefs,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val userExperienceHelper: UserExperienceHelper
) {

    /**
     * Records where the payment began (source and path), the plan type and subscription type
     * derived from the SKU, the current campaign title and the experience type.
     */
    fun sendPaymentStarted(
        source: String,
        path: String,
        sku: String,
    ) {
        val campaignTitle = mtkPrefs.campaignTitle
        val skuProperties = AvailableSkus.fromSku2(sku=sku)
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_STARTED,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.CLEVERTAP
            ),
            params = mapOf(
                EventParam.PAYMENT_SOURCE to source,
                EventParam.PAYMENT_PATH to path,
                EventParam.TYPE to skuProperties.path,
                EventParam.SUBSCRIPTION_TYPE to skuProperties.planType.typeName,
                EventParam.TITLE to campaignTitle,
                EventParam.SKU to sku,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }



    /**
     * REASON is always Response.FAIL's value, and the caller's raw response string goes in
     * RESPONSE. Unlike the start event, this carries no path, title or experience type.
     */
    fun sendPaymentFail(
        source: String,
        sku: String,
        response: String
    ) {
        val skuProperties = AvailableSkus.fromSku2(sku=sku)
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_FAIL,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.CLEVERTAP
            ),
            params = mapOf(
                EventParam.PAYMENT_SOURCE to source,
                EventParam.REASON to Response.FAIL.responseValue,
                EventParam.RESPONSE to response,
                EventParam.TYPE to skuProperties.path,
                EventParam.SUBSCRIPTION_TYPE to skuProperties.planType.typeName,
                EventParam.SKU to sku
            )
        )
    }


    /**
     * Logs success differently by plan. A paid SKU sends PP_PAYMENT_SUCCESS twice: once to four
     * providers with the base map, and once to FACEBOOK with an enriched map. A free-trial SKU
     * instead sends FREE_TRIAL_START_DEBUG and sets the PLAN_TYPE super property.
     */
    fun sendPaymentSuccess(
        source: String,
        path: String,
        sku: String,
        paymentData: PaymentData
    ) {
        val skuProperties = AvailableSkus.fromSku2(sku=sku)
        val campaignTitle = mtkPrefs.campaignTitle
        // The map is mutable because later steps add PREDICTED_LTV and the helper's keys to this
        // same map. RESPONSE holds the toString form of paymentData.
        val properties = mutableMapOf<EventParam, Any>(
            EventParam.RESPONSE to paymentData.toString(),
            EventParam.TITLE to campaignTitle,
            EventParam.SKU to sku,
            EventParam.PAYMENT_SOURCE to source,
            EventParam.PAYMENT_PATH to path,
            EventParam.TYPE to skuProperties.path,
            EventParam.SUBSCRIPTION_TYPE to skuProperties.planType.typeName,
            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
        )
        if (!skuProperties.params().freeTrial) { //log this events just if the user has payed
            eventLogger.logEvent(
                AnalyticEvent.PP_PAYMENT_SUCCESS,
                providers = setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.CYVAFEN,
                    AnalyticProvider.KOCHAVA
                ),
                params = properties
            )

            paymentData.predictedLtv?.let {
                properties[EventParam.PREDICTED_LTV] =  it.toDouble()
            }
            // createPropertiesMapForFacebook writes into properties itself. This event therefore
            // gets the base keys, PREDICTED_LTV when present, and the helper's five keys; SKU is
            // overwritten with the same value.
            eventLogger.logEvent(
                AnalyticEvent.PP_PAYMENT_SUCCESS,
                providers = setOf(AnalyticProvider.FACEBOOK),
                params = createPropertiesMapForFacebook(properties,sku)
            )
        } else {
            // The free-trial event reuses the helper-enriched map. It never contains
            // PREDICTED_LTV, because that key is only added in the paid branch.
            eventLogger.logEvent(
                AnalyticEvent.FREE_TRIAL_START_DEBUG,
                providers = setOf(AnalyticProvider.FIREBASE,AnalyticProvider.KOCHAVA, AnalyticProvider.MIXPANEL),
                params = createPropertiesMapForFacebook(properties,sku)
            )
            // Stores the plan type from the SKU's userExperience as a super property for two
            // providers. This is a different source from planType.typeName, which the event params
            // use.
            eventLogger.addSuperProperties(
                providers = setOf(AnalyticProvider.FIREBASE,AnalyticProvider.MIXPANEL),
                params = mapOf(
                    UserSuperPropertiesParam.PLAN_TYPE to skuProperties.userExperience.planType
                )
            )
        }
    }

    /**
     * Logs the payment provider's result with the full context, including user id, amount and
     * debug error, to four providers. For a free-trial SKU with sendFacebook true, it sends the
     * same map a second time as FB_FREE_TRIAL_START_ANDROID.
     */
    fun sendPaymentProvider(
        source: String,
        path: String,
        sku: String,
        response: Response,
        reason: String,
        debugError: String,
        sendFacebook: Boolean,
        amount: Double
    ) {
        val campaignTitle = mtkPrefs.campaignTitle
        val skuProperties = AvailableSkus.fromSku2(sku=sku)
        val properties = mapOf(
            EventParam.ID to userPrefs.getUserId(),
            EventParam.PAYMENT_SOURCE to source,
            EventParam.PAYMENT_PATH to path,
            EventParam.TYPE to skuProperties.path,
            EventParam.SUBSCRIPTION_TYPE to skuProperties.planType.typeName,
            EventParam.RESPONSE to response.responseValue,
            EventParam.REASON to reason,
            EventParam.TITLE to campaignTitle,
            EventParam.DEBUG_ERROR to debugError,
            EventParam.SKU to sku,
            EventParam.AMOUNT to amount,
            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
        )
        eventLogger.logEvent(
            AnalyticEvent.PP_PAYMENT_PROVIDER,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.CLEVERTAP
            ),
            params = properties
        )

        // Both conditions must hold. For example, a free-trial SKU with sendFacebook false logs
        // only the provider event above, and so does a paid SKU with sendFacebook true.
        if (AvailableSkus.fromSku2(sku=sku).params().freeTrial && sendFacebook){
            eventLogger.logEvent(
                AnalyticEvent.FB_FREE_TRIAL_START_ANDROID,
                providers = setOf(
                    AnalyticProvider.MIXPANEL,AnalyticProvider.FACEBOOK
                ),
                params = properties
            )
        }
    }


    /**
     * Adds NBY=false, the baby development age in months, the stored source, the SKU and the
     * default locale's country to the given map. It returns that same map rather than a new one,
     * so the caller's map is changed too.
     */
    private fun createPropertiesMapForFacebook(
        properties: MutableMap<EventParam, Any>,
        sku:String
    ): MutableMap<EventParam, Any> {
        properties[EventParam.NBY] = false
        properties[EventParam.BABY_AGE] = babyPrefs.getBabyDevAgeInMonths()
        properties[EventParam.SOURCE] = userPrefsV2.source
        properties[EventParam.SKU] = sku
        // Locale.getDefault() is read on each call, so the country follows the device locale at
        // the moment the event is sent.
        properties[EventParam.COUNTRY] = Locale.getDefault().country

        return properties
    }

}
