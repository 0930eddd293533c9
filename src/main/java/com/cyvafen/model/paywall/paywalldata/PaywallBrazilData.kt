/*
 * Carries a paywall experiment's configuration parsed by Gson: a show flag, button text, an image
 * object, pricing data and bullets.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * The four expTypeData, expNameData, expTypeSku and expNameSku properties have no SerializedName,
 * so Gson reads them from keys spelled exactly as the properties.
 */
data class PaywallBrazilData(
    @SerializedName("experiment_name")
    val expType: String,
    @SerializedName("experiment_type")
    val expName: String,
    val expTypeData: String,
    val expNameData: String,
    val expTypeSku: String,
    val expNameSku: String,
    @SerializedName("show_paywall")
    val enabled: Boolean,
    @SerializedName("image")
    val image: Images,
    @SerializedName("primary_action_txt")
    val primaryActionText: String,
    @SerializedName("test_type")
    val testType: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("pricing_info")
    val skuPricingData: PricingInfo,
    @SerializedName("bullets")
    val bullets: BulletsList,
)
