/*
 * Holds one plan's display texts and colors, discount value, price-display switches and sku as a
 * mutable data class.
 */
package com.cyvafen.experience.models.pp

/**
 * Only dividedBy has a default: it is nullable and starts at 1.
 */
data class PPPlan(
    var titleText: String,
    var titleTextColor: String,
    var titleBackgroundColor: String,
    var skuText: String,
    var bodyBackgroundColor: String,
    var bodyTextColor: String,
    var discountColor: String,
    var discountValue: Int,
    var showBasePrice: Boolean,
    var showMonthlyPrice: Boolean,
    var dividedBy: Int? = 1,
    var monthlyText: String,
    var textBillingFrequency: String,
    var sku: String,
)
