package com.cyvafen.utilitiesandroid.leanplum.models.lastchancepaywall

/**
 * Model for the last chance paywall. Each field is optional: the screen falls back to its default
 * resources (and the default SKU) for any that is missing.
 */
data class LCPaywall(
    val sku: String? = null,
    val image: String? = null,
    val copyButton: String? = null,
    val backgroundColorButton: String? = null,
    val promoText: String? = null,
)
