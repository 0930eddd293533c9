/*
 * Holds one SKU's paywall display text as Gson reads it, with every value kept as a String; each
 * @SerializedName maps a snake_case JSON key onto a camelCase property.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class SoftSkuData(
    @SerializedName("sku_price") val priceText: String,
    @SerializedName("sku_currency") val currencyText: String,
    @SerializedName("promo_payment") val promoPaymentText: String,
    @SerializedName("billing_txt") val billingText: String,
    @SerializedName("time_elapsed_txt") val timeElapsedText: String,
    @SerializedName("sku_value") val value: String,
)
