/*
 * Bundles paywall content, nesting discount and pricing holders; equality compares all seven
 * fields.
 */
package com.cyvafen.model.paywall.paywalldata

data class DefaultPaywallData(
    val enabled: Boolean,
    val heroImageUrl: String,
    val bullets: List<String>,
    val discountData: DefaultDiscountData,
    val pricingData: DefaultPricingData,
    val source: String,
    val testType: String
)
