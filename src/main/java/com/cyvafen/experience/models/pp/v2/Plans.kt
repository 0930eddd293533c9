/*
 * Holds the display settings for one subscription plan: its title, SKU, colors, and the optional
 * divided-price, free-trial and discount banners, each switched on by its own show flag.
 */
package com.cyvafen.experience.models.pp.v2

import com.cyvafen.model.billing.SkuDetail

data class Plans(
    val type: PlanType,
    val titleText: String,
    val titleColor: String,
    val sku: String,
    val skuColor: String,
    val borderColor: String,
    val fillColor: String,
    val divideByColor: String,
    val dividedByText: String,
    val showDividedText: Boolean,
    val dividedBy: Int,
    val freeTrialBannerColor: String,
    val freeTrialTextColor: String,
    val freeTrialText: String,
    val showFreeTrialText: Boolean,
    val discountBannerBorderColor: String,
    val discountBannerFillColor: String,
    val discountBannerTextColor: String,
    val discountBannerText: String,
    val showDiscountBannerText: Boolean,
    val source: String,
    @Transient var skuDetail: SkuDetail?=null
)
