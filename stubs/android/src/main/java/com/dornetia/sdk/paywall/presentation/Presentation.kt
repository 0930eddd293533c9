// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.paywall.presentation

import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.analytics.dornetia.DornetiaEvent
import com.dornetia.sdk.analytics.dornetia.DornetiaEventInfo
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import com.dornetia.sdk.models.triggers.Experiment
import com.dornetia.sdk.models.triggers.TriggerResult

/** The paywall that was shown. */
data class PaywallInfo(
    val identifier: String,
    val name: String,
    val url: String,
    val experiment: Experiment?,
    val presentedByPlacementWithName: String?
)

sealed class PaywallResult {
    data class Purchased(val productId: String) : PaywallResult()
    object Declined : PaywallResult()
    object Restored : PaywallResult()
}

/** Why a registered placement showed no paywall. */
sealed class PaywallSkippedReason {
    object PlacementNotFound : PaywallSkippedReason() {
        override fun toString() = "PlacementNotFound"
    }
    object NoAudienceMatch : PaywallSkippedReason() {
        override fun toString() = "NoAudienceMatch"
    }
    object UserIsSubscribed : PaywallSkippedReason() {
        override fun toString() = "UserIsSubscribed"
    }
    data class Holdout(val experiment: Experiment) : PaywallSkippedReason()
}

class PaywallPresentationHandler {
    internal var onPresentHandler: ((PaywallInfo) -> Unit)? = null
    internal var onDismissHandler: ((PaywallInfo, PaywallResult) -> Unit)? = null
    internal var onErrorHandler: ((Throwable) -> Unit)? = null
    internal var onSkipHandler: ((PaywallSkippedReason) -> Unit)? = null

    fun onPresent(handler: (PaywallInfo) -> Unit) { onPresentHandler = handler }
    fun onDismiss(handler: (PaywallInfo, PaywallResult) -> Unit) { onDismissHandler = handler }
    fun onError(handler: (Throwable) -> Unit) { onErrorHandler = handler }
    fun onSkip(handler: (PaywallSkippedReason) -> Unit) { onSkipHandler = handler }
}

/**
 * Registers a placement. Without a paywall server there are no campaigns: a subscribed user
 * skips with UserIsSubscribed and runs the feature; anyone else gets PlacementNotFound (the
 * feature, gated behind a paywall that does not exist, does not run). The delegate hears the
 * TriggerFire either way.
 */
fun Dornetia.register(
    event: String,
    params: Map<String, Any>? = null,
    handler: PaywallPresentationHandler? = null,
    feature: (() -> Unit)? = null
) {
    val subscribed = subscriptionStatus is SubscriptionStatus.Active
    delegate?.handleDornetiaEvent(
        DornetiaEventInfo(DornetiaEvent.TriggerFire(event, TriggerResult.PlacementNotFound), params.orEmpty())
    )
    if (subscribed) {
        handler?.onSkipHandler?.invoke(PaywallSkippedReason.UserIsSubscribed)
        feature?.invoke()
    } else {
        handler?.onSkipHandler?.invoke(PaywallSkippedReason.PlacementNotFound)
    }
}
