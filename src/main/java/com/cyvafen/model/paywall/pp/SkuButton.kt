/*
 * Wraps one sku string; CarouselSkus keeps a list of these.
 */
package com.cyvafen.model.paywall.pp

data class SkuButton(
    val sku: String
)
