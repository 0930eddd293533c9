/*
 * Holds the four nullable paywall strings that PaywallMapper fills from a map.
 */
package com.cyvafen.utilitiesandroid.leanplum

data class Paywall(
    val sku: String?,
    val image: String?,
    val copyButton: String?,
    val promoText: String?,
)
