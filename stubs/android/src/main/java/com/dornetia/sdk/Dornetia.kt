// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk

import android.app.Application
import com.dornetia.sdk.config.options.DornetiaOptions
import com.dornetia.sdk.delegate.DornetiaDelegate
import com.dornetia.sdk.delegate.subscription_controller.PurchaseController
import com.dornetia.sdk.models.entitlements.SubscriptionStatus

class Dornetia private constructor(
    val application: Application,
    val apiKey: String,
    val purchaseController: PurchaseController?,
    val options: DornetiaOptions
) {
    var delegate: DornetiaDelegate? = null

    @Volatile
    private var status: SubscriptionStatus = SubscriptionStatus.Unknown

    /** The user's entitlements as the app last set them; Unknown until then. */
    var subscriptionStatus: SubscriptionStatus
        @JvmName("subscriptionStatusValue") get() = status
        @JvmName("subscriptionStatusAssign") set(value) {
            status = value
        }

    var localeIdentifier: String? = options.localeIdentifier

    /** The attributes the app has set on the user (used for audience matching). */
    val userAttributes: MutableMap<String, Any?> = linkedMapOf()

    fun setSubscriptionStatus(status: SubscriptionStatus) {
        this.status = status
    }

    companion object {
        @Volatile
        private var shared: Dornetia? = null

        val instance: Dornetia
            get() = shared ?: throw IllegalStateException("Dornetia.configure() must be called before Dornetia.instance")

        val initialized: Boolean get() = shared != null

        fun configure(
            applicationContext: Application,
            apiKey: String,
            purchaseController: PurchaseController? = null,
            options: DornetiaOptions? = null,
            completion: (() -> Unit)? = null
        ): Dornetia {
            val configured = Dornetia(applicationContext, apiKey, purchaseController, options ?: DornetiaOptions())
            shared = configured
            completion?.invoke()
            return configured
        }
    }
}
