/*
 * Holds one purchase button's title, body and discount styling, its price display flags and its
 * sku string.
 */
package com.cyvafen.experience.models.pp.v2

import com.cyvafen.model.billing.SkuDetail

/**
 * skuDetail defaults to null and its JVM field is transient, so serializers that honor transient
 * skip it.
 */
data class Button(
    var titleText : String,
    var titleTextColor : String,
    var titleBackgroundColor : String,
    var skuText : String,
    var bodyBackgroundColor : String,
    var bodyTextColor : String,
    var discountColor : String,
    var discountValue : Int,
    var showBasePrice : Boolean,
    var showMonthlyPrice : Boolean,
    var dividedBy : Int? = 1,
    var monthlyText : String,
    var textBillingFrequency : String,
    var sku : String,
    @Transient
    var skuDetail : SkuDetail? = null
)
