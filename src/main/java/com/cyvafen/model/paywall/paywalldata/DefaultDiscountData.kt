/*
 * Immutable holder pairing each of three text fields with a color string.
 */
package com.cyvafen.model.paywall.paywalldata

data class DefaultDiscountData(
    val title: String,
    val titleTextColor: String,
    val discount: String,
    val discountTextColor: String,
    val subtitle: String,
    val subtitleTextColor: String,
)
