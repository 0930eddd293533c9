/*
 * Holds a paywall's pricing block as parsed by Gson, with button texts, sku and promo text read
 * from JSON.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields such as sku match JSON keys by property name. priceText and currencyText are
 * nullable vars, so they can be set after parsing.
 */
data class PlayToLearnPricingInfo(
    @SerializedName("primary_button_text")
    val primaryButtonText: String,
    @SerializedName("secondary_button_text")
    val secondaryButtonText: String,
    val sku: String,
    @SerializedName("promo_text")
    val promoText: String,
    var priceText: String?,
    var currencyText: String?
)
