/*
 * Immutable product listing that pairs a display price with a Long amount and currency code; the
 * introductory and installment fields default to empty, zero and false.
 */
package com.cyvafen.model.billing

data class SkuDetail(
    val sku: String,
    val type: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val price: String,
    val introductoryPrice: String = "",
    val introductoryPriceAmountMicros: Long = 0L,
    val isInstallment: Boolean = false
)
