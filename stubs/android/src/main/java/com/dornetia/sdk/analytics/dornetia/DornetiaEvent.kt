// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.analytics.dornetia

import com.dornetia.sdk.models.triggers.TriggerResult
import com.dornetia.sdk.paywall.presentation.PaywallInfo

sealed class DornetiaEvent(val rawName: String) {
    /** A placement was registered and matched (or not) against the campaigns. */
    data class TriggerFire(val placementName: String, val result: TriggerResult) : DornetiaEvent("trigger_fire")
    data class PaywallOpen(val paywallInfo: PaywallInfo) : DornetiaEvent("paywall_open")
    data class PaywallClose(val paywallInfo: PaywallInfo) : DornetiaEvent("paywall_close")
}

data class DornetiaEventInfo(val event: DornetiaEvent, val params: Map<String, Any>)
