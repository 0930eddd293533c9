/*
 * Carries one SKU's display strings, which Gson maps from snake_case JSON keys.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * Every field is an immutable String, including the price and value. No numeric parsing happens
 * here, so callers receive the text exactly as sent.
 */
data class PlayToLearnSkuData(
    @SerializedName("sku_price")
    val priceText: String,
    @SerializedName("sku_currency")
    val currencyText: String,
    @SerializedName("promo_payment")
    val promoPaymentText: String,
    @SerializedName("billing_txt")
    val billingText: String,
    @SerializedName("time_elapsed_txt")
    val timeElapsedText: String,
    @SerializedName("sku_value")
    val value: String
)
