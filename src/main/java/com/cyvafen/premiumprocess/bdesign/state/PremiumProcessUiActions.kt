/*
 * User actions from the premium process screen; only PurchaseSku carries data, a SKU plus a source
 * string, while the other four cases are argument-free objects.
 */
package com.cyvafen.premiumprocess.bdesign.state

sealed class PremiumProcessUiActions {
    data class PurchaseSku(val sku: String, val source: String) : PremiumProcessUiActions()
    object RestorePurchaseClick : PremiumProcessUiActions()
    object DismissClick : PremiumProcessUiActions()
    object TermsConditionsClick : PremiumProcessUiActions()
    object PrivacyPolicyClick : PremiumProcessUiActions()
}
