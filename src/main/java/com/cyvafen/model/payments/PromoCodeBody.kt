package com.cyvafen.model.payments

import com.google.gson.annotations.SerializedName

/**
 * A promotional code to redeem.
 */
data class PromoCodeBody(
    @SerializedName("promo_code")
    val promoCode: String
)
