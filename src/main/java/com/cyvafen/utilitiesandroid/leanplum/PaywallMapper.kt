/*
 * Turns key/value maps into Paywall objects and reports analytics when a map falls back to
 * defaults. Each conversion method first runs its own logging helper, then returns a Paywall only
 * if every expected key is present, otherwise null. The two variants share the same four keys and
 * field mapping. They differ only in the name logged for an empty map. Events go to Firebase and
 * Mixpanel together with the user type from UserExperienceHelper.
 */
package com.cyvafen.utilitiesandroid.leanplum

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.helper.UserExperienceHelper

internal class PaywallMapper(
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
) {

    internal fun paywallDataFromMap(map: Map<String, Any>): Paywall? {
        sendPaywallDefaultEvent(map)
        // Extra keys are ignored, but any missing key yields null. For example, a map with only
        // aOSSku and aOSImage returns null, while all four keys plus others returns a Paywall.
        return if (map.isNotEmpty() && map.keys.containsAll(PaywallConstants.allPaywallKeys)) {
            Paywall(
                map["aOSSku"]?.toString(),
                map["aOSImage"]?.toString(),
                map["aOSCopyButton"]?.toString(),
                map["aOSPromoText"]?.toString()
            )
        } else null
    }

    /**
     * Behaves like paywallDataFromMap but validates against the Nby key list and logs through its
     * own helper.
     */
    internal fun paywallNbyDataFromMap(map: Map<String, Any>): Paywall? {
        sendPaywallNbyDefaultEvent(map)
        return if (map.isNotEmpty() && map.keys.containsAll(PaywallNbyConstants.allPaywallNbyKeys)) {
            Paywall(
                map["aOSSku"]?.toString(),
                map["aOSImage"]?.toString(),
                map["aOSCopyButton"]?.toString(),
                map["aOSPromoText"]?.toString()
            )
        } else null
    }

    private fun sendPaywallDefaultEvent(paywall: Map<String, Any>) {
        val notIncluded = mutableMapOf<EventParam, Any>()
        // An empty map is reported by the variable name itself rather than by listing all four
        // missing keys.
        if (paywall.isEmpty()) {
            notIncluded[EventParam.LEANPLUM_VARIABLE] = "paywall_design_a"
        } else {
            // notIncluded has a single LEANPLUM_VARIABLE slot, so each missing key overwrites the
            // previous one. If aOSSku and aOSPromoText are both missing, only aOSPromoText is
            // logged.
            PaywallConstants.allPaywallKeys.forEach { key ->
                if (!paywall.containsKey(key)) {
                    notIncluded[EventParam.LEANPLUM_VARIABLE] = key
                }
            }
        }
        // A map containing every key leaves notIncluded empty, so no event is sent.
        if (notIncluded.isNotEmpty()) {
            // The user type is added only after deciding to log, so it never triggers an event by
            // itself.
            notIncluded[EventParam.CYVAFEN_TYPE] = userExperienceHelper.getCyvafenType()
            eventLogger.logEvent(
                AnalyticEvent.LOAD_DEFAULT_PAYWALL,
                setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
                notIncluded
            )
        }
    }

    private fun sendPaywallNbyDefaultEvent(paywall: Map<String, Any>) {
        val notIncluded = mutableMapOf<EventParam, Any>()
        if (paywall.isEmpty()) {
            // The same reporting as the design-a paywall, except that an empty map is reported as
            // paywall_nby.
            notIncluded[EventParam.LEANPLUM_VARIABLE] = "paywall_nby"
        } else {
            PaywallNbyConstants.allPaywallNbyKeys.forEach { key ->
                if (!paywall.containsKey(key)) {
                    notIncluded[EventParam.LEANPLUM_VARIABLE] = key
                }
            }
        }
        if (notIncluded.isNotEmpty()) {
            notIncluded[EventParam.CYVAFEN_TYPE] = userExperienceHelper.getCyvafenType()
            eventLogger.logEvent(
                AnalyticEvent.LOAD_DEFAULT_PAYWALL,
                setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
                notIncluded
            )
        }
    }

    private object PaywallConstants {
        /**
         * Used both to decide whether a Paywall is built and to find which key to report as
         * missing.
         */
        val allPaywallKeys = listOf("aOSSku", "aOSImage", "aOSCopyButton", "aOSPromoText")
    }

    private object PaywallNbyConstants {
        val allPaywallNbyKeys = listOf("aOSSku", "aOSImage", "aOSCopyButton", "aOSPromoText")
    }
}
