package com.cyvafen.model.prices

/**
 * Sku values data model class.
 */
data class SkuValue(
    val sku: String,
    val bestValue: Boolean,
    val discount: Int,
    val savings: Int,
    val freeTrial: Boolean,
)
