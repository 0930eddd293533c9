/*
 * Holds button, promo, SKU and source strings, plus a mutable, JVM-transient skuDetail that
 * defaults to null.
 */
package com.cyvafen.experience.models.paywall.v2

import com.cyvafen.model.billing.SkuDetail

data class CDesignPricingInfo(
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val promoText: String,
    val sku: String,
    val source: String,
    @Transient var skuDetail: SkuDetail? = null
)
