/*
 * Holds button and promo texts with a SKU and source; skuDetail is transient, mutable and starts
 * null.
 */
package com.cyvafen.experience.models.pp.v2

import com.cyvafen.model.billing.SkuDetail

data class CDesignPricingInfo(
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val promoText: String,
    val sku: String,
    val source: String,
    @Transient var skuDetail: SkuDetail? = null
)
