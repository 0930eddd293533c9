/*
 * Holds two image strings that Gson reads from the baby and toddler keys.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PaywallImage(
    @SerializedName("baby")
    val baby: String,
    @SerializedName("toddler")
    val toddler: String
)
