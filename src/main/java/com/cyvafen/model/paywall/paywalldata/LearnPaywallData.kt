/*
 * Gathers what a paywall screen shows: an image, button texts, test and source labels, pricing
 * info, and the baby and toddler bullet sets. The four exp fields have no SerializedName, so Gson
 * matches them by their exact property names.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class LearnPaywallData(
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
    val skuPricingData: LearnPricingInfo,

    @SerializedName("bullets")
    val bullets: LearnBulletsList,
)
