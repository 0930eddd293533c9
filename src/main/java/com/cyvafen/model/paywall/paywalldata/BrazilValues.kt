/*
 * Full Brazil paywall configuration read by Gson: experiment name and type, whether to show the
 * paywall, bullet texts per age group, images and pricing.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as source and images, use their own names as JSON keys.
 */
data class BrazilValues(
    @SerializedName("experiment_name")
    val experimentName: String,
    @SerializedName("experiment_type")
    val experimentType: String,
    @SerializedName("show_paywall")
    val showPaywall: Boolean,
    val source: String,
    @SerializedName("test_type")
    val testType: String,
    @SerializedName("bullets")
    val bulletsList: BulletsList,
    @SerializedName("hero_images")
    val heroImages: HeroImages,
    val images: Images,
    @SerializedName("pricing_info")
    val pricingInfo: PricingInfo
)
