package com.cyvafen.model.prices

/**
 * Data related data model class.
 */
data class Data(
    val skus: Skus,
    val skusBestValue: SkuBestValue,
)
