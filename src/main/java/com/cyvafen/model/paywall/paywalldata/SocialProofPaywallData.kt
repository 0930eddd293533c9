/*
 * Social-proof paywall settings; with no SerializedName, Gson would match JSON keys to these
 * property names.
 */
package com.cyvafen.model.paywall.paywalldata

data class SocialProofPaywallData (
    val enabled: Boolean,
    val heroImageUrl: String,
    val bullets: List<String>,
    val pricingData: SocialProofPricingData,
    val source: String,
    val testType: String,
)
