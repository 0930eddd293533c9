/*
 * User actions the premium screen sends for handling; every case except PurchaseSku is a data-free
 * singleton object.
 */
package com.cyvafen.premiumprocess.ddesign.state

sealed class PremiumProcessUiActions {
    object DismissClick: PremiumProcessUiActions()
    object RestorePurchaseClick : PremiumProcessUiActions()
    object TermsAndConditionsClick : PremiumProcessUiActions()
    object PrivacyPolicy : PremiumProcessUiActions()
    object RedeemPromoCodeClick : PremiumProcessUiActions()
    /**
     * Carries the SKU to buy and a source string, and as a data class two instances are equal when
     * both values match.
     */
    data class PurchaseSku(val sku: String, val source: String) : PremiumProcessUiActions()

}
