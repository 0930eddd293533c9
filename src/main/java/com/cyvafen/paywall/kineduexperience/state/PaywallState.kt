/*
 * Sealed set of paywall screen states: data-class members each carry one value, while object
 * members carry none and are singletons. Because the class is sealed, a `when` over it can cover
 * every case.
 */
package com.cyvafen.paywall.kineduexperience.state

import com.cyvafen.experience.models.paywall.response.Data
import com.cyvafen.model.billing.BillingErrorCode

sealed class PaywallState {

    data class Loading(val isLoading: Boolean) : PaywallState()

    data class ButtonLoading(val isLoading: Boolean) : PaywallState()

    data class DisplayData(
        val data: Data
    ) : PaywallState()

    data class DisplaySkuDetail(
        val price: String
    ) : PaywallState()

    /**
     * `errorCode` is private, so no code outside can read it, yet the generated `equals`,
     * `hashCode` and `toString` still use it.
     */
    data class ProviderError(
        private val errorCode: BillingErrorCode
    ) : PaywallState()


    object ProcessingPayment : PaywallState()

    object PaymentProcessed : PaywallState()

    object PaymentAlreadyOwned : PaywallState()

    object PaymentPurchaseCanceled : PaywallState()

    object PaymentUnknownUpdateFailure : PaywallState()

    object PaymentActivationFailure : PaywallState()
}
