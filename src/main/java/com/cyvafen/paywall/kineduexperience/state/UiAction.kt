/*
 * Sealed set of actions sent from the UI. Object members carry no data, while the data classes
 * carry a `sku`, a `source` or an `Int` event type and compare equal when those values match.
 */
package com.cyvafen.paywall.kineduexperience.state

sealed class UiAction {

    object OnDismissClickListener : UiAction()

    data class OnBuyClickListener(
        val sku: String,
        val source: String
    ) : UiAction()

    object OnRedeemCouponClickListener : UiAction()

    data class OnFetchSkuDetailListener(
        val sku: String
    ) : UiAction()

    object OnNavigateToPaywallHome : UiAction()

    object OnNavigateToDap : UiAction()

    object OnPaymentConfirmationSuccess : UiAction()

    object OnPaymentConfirmationFail : UiAction()

    object OnLoadPaywallFail : UiAction()

    data class OnLogPaywallScreenEventListener(
        val type: Int
    ) : UiAction()
}
