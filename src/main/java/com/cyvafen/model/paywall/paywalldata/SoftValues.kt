/*
 * Groups a paywall variant's texts, test type, source and nested bullets and images; properties
 * keep snake_case names, with no @SerializedName renaming as in SoftSkuData.
 */
package com.cyvafen.model.paywall.paywalldata

data class SoftValues (
    val title: String,
    val image: String,
    val primary_action_txt: String,
    val secondary_action_txt: String,
    val third_action_txt: String,
    val test_type: String,
    val source: String,
    val sku_currency: String,
    val promo_payment: String,
    val billing_txt: String,
    val time_elapsed_txt: String,
    val bullets: SoftBulletsList,
    val images: PaywallImage

)
