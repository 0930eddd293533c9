/*
 * Pairs original and promo SKUs, each with text and suffix, plus two button labels.
 */
package com.cyvafen.model.paywall.paywalldata

data class DefaultPricingData(
    val originalSKU: String,
    val originalText: String,
    val originalTextSuffix: String,
    val promoSKU: String,
    val promoText: String,
    val promoTextSuffix: String,
    val primaryBtnText: String,
    val secondaryBtnText: String,
)
