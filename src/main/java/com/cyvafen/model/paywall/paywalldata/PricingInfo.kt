/*
 * Pricing for one SKU, read by Gson; priceText and currencyText are nullable vars, settable after
 * construction.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PricingInfo (
    @SerializedName("primary_button_text")
    val primaryButtonText: String,
    val sku: String,
    @SerializedName("promo_text")
    val promoText: String,
    var priceText: String?,
    var currencyText: String?
)
