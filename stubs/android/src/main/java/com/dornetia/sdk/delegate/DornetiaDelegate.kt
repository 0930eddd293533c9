// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.delegate

import com.dornetia.sdk.analytics.dornetia.DornetiaEventInfo

interface DornetiaDelegate {
    fun handleDornetiaEvent(eventInfo: DornetiaEventInfo) {}
}

sealed class PurchaseResult {
    class Purchased : PurchaseResult() {
        override fun toString() = "Purchased"
    }
    class Cancelled : PurchaseResult() {
        override fun toString() = "Cancelled"
    }
    class Pending : PurchaseResult() {
        override fun toString() = "Pending"
    }
    data class Failed(val errorMessage: String) : PurchaseResult()
}

sealed class RestorationResult {
    class Restored : RestorationResult() {
        override fun toString() = "Restored"
    }
    data class Failed(val error: Throwable?) : RestorationResult()
}
