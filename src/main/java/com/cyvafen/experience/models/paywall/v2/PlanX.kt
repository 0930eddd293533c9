/*
 * Holds the display configuration for one paywall plan: colors, texts, flags that show or hide
 * optional pieces, a SKU id and an optional SKU detail.
 */
package com.cyvafen.experience.models.paywall.v2

import com.cyvafen.model.billing.SkuDetail

/**
 * skuDetail has a JVM transient backing field, so serializers that skip transient fields leave it
 * null. Being mutable, it can be filled in after construction. Because it is a constructor
 * property, equals, hashCode and copy still include it.
 */
data class PlanX(
    val borderColor: String,
    val bullets: Bullets,
    val bulletsColor: String,
    val discountBannerColor: String,
    val discountBannerText: String,
    val discountBannerTextColor: String,
    val divideByColor: String,
    val dividedBy: Int?,
    val dividedByTextAfterSku: String,
    val dividedByTextBeforeSku: String,
    val freeTrialColor: String,
    val freeTrialText: String,
    val lowerBannerColor: String,
    val lowerBannerText: String,
    val lowerBannerTextColor: String,
    val periodColor: String,
    val periodText: String,
    val showDiscountBannerText: Boolean,
    val showDividedTextAfterSku: Boolean,
    val showDividedTextBeforeSku: Boolean,
    val showFreeTrialText: Boolean,
    val showLowerBanner: Boolean,
    val showPeriodText: Boolean,
    val showPlanActive: Boolean,
    val sku: String,
    val skuColor: String,
    val source: String,
    val titleColor: String,
    val titleText: String,
    @Transient var skuDetail: SkuDetail? = null
)
