// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.models.entitlements

data class Entitlement(val id: String)

sealed class SubscriptionStatus {
    data class Active(val entitlements: Set<Entitlement>) : SubscriptionStatus()
    object Inactive : SubscriptionStatus() {
        override fun toString() = "Inactive"
    }
    object Unknown : SubscriptionStatus() {
        override fun toString() = "Unknown"
    }
}
