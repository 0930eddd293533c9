/*
 * Button labels, promo text and SKU for one paywall pricing option.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayPricingInfo(
    @SerializedName("primary_button_text") val primaryButtonText: String,
    @SerializedName("secondary_button_text") val secondaryButtonText: String,
    val sku: String,
    @SerializedName("promo_text") val promoText: String,
    var priceText: String?,
    var currencyText: String?,
)
