/*
 * Mirrors PlayToLearnValues key for key, but nests PlayBulletsList and PlayPricingInfo instead.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

/**
 * The same JSON layout can therefore populate either class, depending on which type is requested
 * from Gson.
 */
data class PlayValues(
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
    val bulletsList: PlayBulletsList,
    val images: Images,
    @SerializedName("pricing_info")
    val pricingInfo: PlayPricingInfo
)
