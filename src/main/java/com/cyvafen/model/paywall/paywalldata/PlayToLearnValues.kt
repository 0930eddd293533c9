/*
 * Top-level play-to-learn paywall configuration parsed by Gson. It nests the bullet list, the
 * images and a PlayToLearnPricingInfo, so the whole tree deserializes from one JSON object.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * source and images carry no annotation, so their JSON keys must equal the property names. bullets
 * maps to bulletsList.
 */
data class PlayToLearnValues(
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
    val bulletsList: PlayToLearnBulletsList,
    val images: Images,
    @SerializedName("pricing_info")
    val pricingInfo: PlayToLearnPricingInfo
)
