/*
 * Groups an sku with its display texts and colors; only sku, skuText and carouselExperiment are
 * read-only.
 */
package com.cyvafen.model.premiumprocess.btn

import com.cyvafen.model.paywall.pp.ExperimentValue

/**
 * Body colors and textBelowSku lack defaults and must be passed, while the other nullable fields
 * start null.
 */
data class PPButtonData(
    val sku: String,
    val skuText: String,
    var titleText: String? = null,
    var titleTextColor: String? = null,
    var titleBackgroundColor: String? = null,
    var bodyBackgroundColor: String,
    var bodyTextColor: String,
    var discountColor: String? = null,
    var discountValue: String? = null,
    var strikePrice: String? = null,
    var monthlyText: String? = null,
    var textBelowSku: String,
    val carouselExperiment: ExperimentValue? = null
)
