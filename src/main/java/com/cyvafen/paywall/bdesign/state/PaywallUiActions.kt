/*
 * User actions on the B-design paywall screen; PurchaseSku carries the SKU to buy and a source
 * string.
 */
package com.cyvafen.paywall.bdesign.state

sealed class PaywallUiActions {
    data class PurchaseSku(val sku: String, val source: String) : PaywallUiActions()
    object RestorePurchaseClick : PaywallUiActions()
    object TermsConditionsClick : PaywallUiActions()
    object PrivacyPolicyClick : PaywallUiActions()
    object DismissClick : PaywallUiActions()
}
