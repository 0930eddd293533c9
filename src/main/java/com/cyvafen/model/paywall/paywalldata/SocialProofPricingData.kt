/*
 * Promo button text, SKU and text nested in SocialProofPaywallData.pricingData.
 */
package com.cyvafen.model.paywall.paywalldata

data class SocialProofPricingData(
    val primaryBtnText: String,
    val promoSKU: String,
    val promoText: String
)
