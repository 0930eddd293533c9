/*
 * Gathers what a paywall screen shows (image, button texts, pricing info, and baby and toddler
 * bullets), parsed by Gson from snake_case keys.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * The four exp fields have no annotations, so Gson reads them under their own property names.
 */
data class PlayToLearnPaywallData(
    val expTypeData: String,
    val expNameData: String,
    val expTypeSku: String,
    val expNameSku: String,

    @SerializedName("image")
    val image: Images,

    @SerializedName("primary_action_txt")
    val primaryActionText: String,

    @SerializedName("secondary_button_text")
    val secondaryButtonText: String,

    @SerializedName("test_type")
    val testType: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("pricing_info")
    val skuPricingData: PlayToLearnPricingInfo,

    @SerializedName("bullets")
    val bullets: PlayToLearnBulletsList
)
