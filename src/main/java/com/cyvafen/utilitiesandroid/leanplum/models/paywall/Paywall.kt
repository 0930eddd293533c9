package com.cyvafen.utilitiesandroid.leanplum.models.paywall

/**
 * A data object containing the paywall configuration using the Leanplum methods.
 */
data class Paywall(
    val sku: String,
    val image: String,
    val copyButton: String,
    val backgroundColorButton: String,
    val promoText: String,
    val hardPaywall: Boolean,
    private val showPaywall: Boolean,
    val source: String = "",
    val price: String = ""
)
