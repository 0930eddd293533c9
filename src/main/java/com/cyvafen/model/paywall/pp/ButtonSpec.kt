/*
 * Describes one purchase button: its product id, label, colors, optional box, price-division
 * settings, billing text, optional experiment values and optional best-deal styling.
 */
package com.cyvafen.model.paywall.pp

/**
 * As a data class, equal fields make equal specs, and copy() builds variants.
 */
data class ButtonSpec(
    val sku: String,
    val skuText: String,
    val skuColor: String,
    val backgroundColor: String,
    val hasBox: Boolean,
    val boxName: String?,
    val divideSku: Boolean,
    val divideBy: Double?,
    val divideText:String?,
    val billingText: String,
    val carouselExperiment: ExperimentValue? = null,
    val divideExperiment: ExperimentValue? = null,
    val divideExperimentText: ExperimentValue? = null,
    val popularExperiment: ExperimentValue? = null,
    val popularExperimentText: ExperimentValue? = null,

    val bestDeal: BtnBestDeal?=null
)
