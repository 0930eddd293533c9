/*
 * Holds one SKU's price and value, both kept as strings.
 */
package com.cyvafen.model.paywall.paywalldata

data class ExperimentSkuValues(
    val sku_price: String,
    val sku_value: String
)
