/*
 * Sends paywall, premium-process and call-to-action analytics events. Every event goes to the same
 * provider set returned by providers(). Each public method builds a parameter map from its
 * arguments and passes it to logEvent in a single call. Two of them add the cyvafen type, which is
 * read from the user experience helper at call time. A remote-config boolean is read once, during
 * construction.
 */
package com.cyvafen.dornetia

import android.content.Context
import androidx.lifecycle.ViewModel
import com.clevertap.android.sdk.variables.Var
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper

/**
 * Context and the config helper are needed at construction because the remote-config read runs in
 * a property initializer, before any method is called.
 */
class DorneTiaHomeViewModel(
    private val context: Context,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    private val clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper
) : ViewModel() {
    // Remote Config
    private var showBundlesDialog: Var<Boolean>? = clevertapRemoteConfigHelper.getCTBoolean(
        context,
        "bundles_aOS.ShowLivesBundleModal",
        false
    )

    /**
     * Each argument maps to exactly one event parameter. The order differs from eventSPAYWALL,
     * where placement and paywall name do not come first, so positional calls must follow this
     * signature.
     */
    fun eventSSWPaywall(
        placementName: String,
        namePaywall: String,
        variantId: String,
        experimentId: String,
        cyvafenCountry: String
    ) {
        eventLogger.logEvent(
            AnalyticEvent.S_SW_PAYWALL,
            providers(),
            mapOf(
                EventParam.PLACEMENT_NAME to placementName,
                EventParam.NAME_PAYWALL to namePaywall,
                EventParam.VARIANT to variantId,
                EventParam.EXPERIMENT to experimentId,
                EventParam.CYVAFEN_COUNTRY to cyvafenCountry
            )
        )
    }

    /**
     * Logs S_PAYWALL with the source supplied by the caller. Unlike eventSSWPaywall, it carries no
     * placement name.
     */
    fun eventSPAYWALL(
        variantId: String,
        experimentId: String,
        namePaywall: String,
        source: String,
        cyvafenCountry: String
    ) {
        eventLogger.logEvent(
            AnalyticEvent.S_PAYWALL,
            providers(),
            mapOf(
                EventParam.VARIANT to variantId,
                EventParam.EXPERIMENT to experimentId,
                EventParam.NAME_PAYWALL to namePaywall,
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_COUNTRY to cyvafenCountry
            )
        )
    }

    fun eventSPremiumProcess(
        experimentId: String,
        namePaywall: String,
        variantId: String,
    ) {
        // The cyvafen type is read from the helper when the event is logged, not supplied by the
        // caller.
        eventLogger.logEvent(
            AnalyticEvent.S_PREMIUM_PROCESS,
            providers(),
            mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.EXPERIMENT to experimentId,
                EventParam.NAME_PAYWALL to namePaywall,
                EventParam.VARIANT to variantId
            )
        )
    }

    fun eventTAPCallToAction(
        paymentPath: String
    ) {
        // PAYMENT_SOURCE is a constant, so every call reports the same source, whatever payment
        // path is passed.
        eventLogger.logEvent(
            AnalyticEvent.PP_TAP_CALL_TO_ACTION,
            providers(),
            mapOf(
                EventParam.PAYMENT_PATH to paymentPath,
                EventParam.PAYMENT_SOURCE to "ppPlayLearn",
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

}

/**
 * This is a top-level function, so it builds a new two-element set on each call. Every event above
 * is sent to both providers.
 */
fun providers(): Set<AnalyticProvider> = setOf(
    AnalyticProvider.MIXPANEL,
    AnalyticProvider.CLEVERTAP
)
