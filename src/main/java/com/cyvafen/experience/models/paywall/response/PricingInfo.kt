/*
 * Immutable value pairing two button labels and promo text with a SKU.
 */
package com.cyvafen.experience.models.paywall.response

data class PricingInfo(
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val promoText: String,
    val sku: String
)
