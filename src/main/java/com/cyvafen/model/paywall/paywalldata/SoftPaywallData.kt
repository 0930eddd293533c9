/*
 * Soft-paywall configuration that Gson builds from snake_case JSON keys: whether to show it, a
 * title, an image, three action labels, a test type and a source, plus nested SKU pricing, baby
 * and toddler bullets, and images.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class SoftPaywallData (
    @SerializedName("experiment_name")
    val expType: String,
    @SerializedName("experiment_type")
    val expName: String,
    @SerializedName("show_paywall")
    val enabled: Boolean,
    @SerializedName("title")
    val titleText: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("primary_action_txt")
    val primaryActionText: String,
    @SerializedName("secondary_action_txt")
    val secondaryActionText: String,
    @SerializedName("third_action_txt")
    val thirdActionText: String,
    @SerializedName("test_type")
    val testType: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("sku_pricing_data")
    val skuPricingData: SoftSkuData,
    @SerializedName("bullets")
    val bullets: SoftBulletsList,
    @SerializedName("images")
    val images: PaywallImage,
)
